/*
 * Ignores its session argument and reads the static Session.getEvents(), treating element 0 as the
 * newest quake. With no events it returns at once. Otherwise it draws a red cross of half-size 10
 * through QuakePainter.cross.
 */
package net.dranono.painter;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;

import org.jxmapviewer.e.PointPainter;

import net.dranono.event.QuakeEvent;
import net.dranono.session.Session;

/**
 * Draws the newest quake of the session as a large red cross with what is known of its magnitude
 * and depth.
 */
public final class LastSessionPainter implements PointPainter<Session> {

	/**
	 * Draws the newest quake of the session.
	 */
	@Override
	public void paint(Graphics2D g2, org.jxmapviewer.m map, Session session) {
		if (!Session.hasEvents())
			return;
		QuakeEvent quake = Session.getEvents().get(0);
		Point2D p = QuakePainter.cross(g2, map, quake.getPosition(), 10, Color.red);
		// cross returns null when the quake has no position, so the summary is only written next
		// to a drawn cross, 12 px right of its centre.
		if (p != null)
			g2.drawString(quake.getSummary(), (int) p.getX() + 12, (int) p.getY() + 4);
	}
}
