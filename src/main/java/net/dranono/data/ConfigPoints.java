/*
 * Builds the map points from AppSettings: one position from the stored latitude and longitude when
 * showUserLocation is on, else an empty list.
 */
package net.dranono.data;

import java.util.ArrayList;
import java.util.List;

import org.jxmapviewer.viewer.GeoPosition;

import net.dranono.app.AppSettings;

/**
 * Points configured in the settings.
 */
public final class ConfigPoints {

	/**
	 * The configured points: the user's location when the map shows it, otherwise none.
	 *
	 * @return Positions of the points.
	 */
	public static List<GeoPosition> getAll() {
		// A new list each call, so a caller may change it without affecting later results.
		List<GeoPosition> points = new ArrayList<>();
		if (AppSettings.getInstance().showUserLocation())
			points.add(new GeoPosition(AppSettings.getInstance().getLatitude(), AppSettings.getInstance().getLongitude()));
		return points;
	}
}
