/*
 * The loop starts at index 1 because LastSessionPainter draws element 0. Quakes without a position
 * are skipped inside QuakePainter.cross. The events come from the static Session.getEvents(); the
 * argument is not used.
 */
package net.dranono.painter;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.List;

import org.jxmapviewer.e.PointPainter;

import net.dranono.event.QuakeEvent;
import net.dranono.session.Session;

/**
 * Draws the earlier quakes of the session (all but the newest) as small grey crosses.
 */
public final class SessionPainter implements PointPainter<Session> {

	/**
	 * Draws the earlier quakes of the session.
	 */
	@Override
	public void paint(Graphics2D g2, org.jxmapviewer.m map, Session session) {
		List<QuakeEvent> events = Session.getEvents();
		for (int i = 1; i < events.size(); i++)
			QuakePainter.cross(g2, map, events.get(i).getPosition(), 5, Color.lightGray);
	}
}
