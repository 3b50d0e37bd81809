/*
 * Converts each quake's radius from km to pixels the way ConfigPointPainter does: it projects a
 * point km / 111.2 degrees north and measures the distance. Quakes without a position or with a
 * NaN magnitude are skipped. The filled variant uses alpha 60 with fillOval and the outline
 * variant alpha 200 with drawOval. The colour is set once for all quakes, and the session argument
 * is ignored in favour of the static Session.getEvents().
 */
package net.dranono.painter;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;

import org.jxmapviewer.e.PointPainter;

import net.dranono.event.QuakeEvent;
import net.dranono.session.Session;

/**
 * Draws a plain area around each quake of the session: a circle that grows tenfold every two
 * magnitudes (10 km at M4, 100 km at M6).
 */
public final class SessionAreaPainter implements PointPainter<Session> {

	/** Fill the area, or only draw its outline. */
	private final boolean filled;

	/**
	 * Creates the painter.
	 *
	 * @param filled Fill the area, or only draw its outline.
	 */
	public SessionAreaPainter(boolean filled) {
		this.filled = filled;
	}

	/**
	 * Draws the areas of the session's quakes.
	 */
	@Override
	public void paint(Graphics2D g2, org.jxmapviewer.m map, Session session) {
		g2.setColor(new Color(255, 160, 0, filled ? 60 : 200));
		for (QuakeEvent quake : Session.getEvents()) {
			if (quake.getPosition() == null || Float.isNaN(quake.getMagnitude()))
				continue;
			// For example, M5 gives 10^1.5, about 31.6 km, which is roughly 0.28 degrees of
			// latitude.
			double km = Math.pow(10, quake.getMagnitude() / 2 - 1);
			Point2D p = map.project(quake.getPosition().getLatitude(), quake.getPosition().getLongitude());
			int r = (int) p.distance(map.project(quake.getPosition().getLatitude() + km / 111.2,
					quake.getPosition().getLongitude()));
			if (filled)
				g2.fillOval((int) p.getX() - r, (int) p.getY() - r, 2 * r, 2 * r);
			else
				g2.drawOval((int) p.getX() - r, (int) p.getY() - r, 2 * r, 2 * r);
		}
	}
}
