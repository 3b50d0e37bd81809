/*
 * Both methods are static views over Session.getEvents(). getMarkers passes that list through
 * unchanged. getPositions builds a new list on every call that holds the non-null positions in the
 * same order.
 */
package net.dranono.quake;

import java.util.ArrayList;
import java.util.List;

import org.jxmapviewer.viewer.GeoPosition;

import net.dranono.event.QuakeEvent;
import net.dranono.session.Session;

/**
 * The reported quakes of the current session.
 */
public final class Quakes {

	/**
	 * Markers of the reported quakes: the quake events themselves.
	 *
	 * @return The quake events, newest first.
	 */
	public static List<QuakeEvent> getMarkers() {
		return Session.getEvents();
	}

	/**
	 * Known positions of the reported quakes.
	 *
	 * @return The hypocentres.
	 */
	public static List<GeoPosition> getPositions() {
		List<GeoPosition> positions = new ArrayList<>();
		// Quakes without a position are dropped, so the result can be shorter than getMarkers().
		for (QuakeEvent quake : Session.getEvents())
			if (quake.getPosition() != null)
				positions.add(quake.getPosition());
		return positions;
	}
}
