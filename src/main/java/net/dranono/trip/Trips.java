/*
 * Filters the stations of PlaybackControl to the triggered ones on each call.
 */
package net.dranono.trip;

import java.util.ArrayList;
import java.util.List;

import net.dranono.seismic.PlaybackControl;
import net.dranono.seismic.Station;

/**
 * Triggered stations.
 */
public final class Trips {

	/**
	 * The stations that are triggered now.
	 *
	 * @return The triggered stations.
	 */
	public static List<Station> getPoints() {
		// A new list every time, so callers may change it freely.
		List<Station> points = new ArrayList<>();
		for (Station station : PlaybackControl.getStations())
			if (station.isTriggered())
				points.add(station);
		return points;
	}
}
