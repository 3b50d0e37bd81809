/*
 * Draws each reported quake as an orange cross of half-size 7, labelled "M" plus the magnitude up
 * and to the right of the centre. The label is skipped when the magnitude is NaN. The static cross
 * helper is shared with LastSessionPainter and SessionPainter. It projects the position, draws two
 * diagonals with a 3 px stroke, and returns the projected point so callers can place text. A null
 * position draws nothing and returns null, which every caller that writes text checks.
 */
package net.dranono.painter;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;

import org.jxmapviewer.e.PointPainter;
import org.jxmapviewer.viewer.GeoPosition;

import net.dranono.event.QuakeEvent;

/**
 * Draws a reported quake as a cross with its magnitude.
 */
public final class QuakePainter implements PointPainter<QuakeEvent> {

	/**
	 * Draws the quake's cross and magnitude.
	 */
	@Override
	public void paint(Graphics2D g2, org.jxmapviewer.m map, QuakeEvent quake) {
		Point2D p = cross(g2, map, quake.getPosition(), 7, Color.orange);
		// The label uses Float's string form, so a magnitude of 5.3f reads "M5.3".
		if (p != null && !Float.isNaN(quake.getMagnitude()))
			g2.drawString("M" + quake.getMagnitude(), (int) p.getX() + 9, (int) p.getY() - 9);
	}

	/**
	 * Draws a cross at a position.
	 *
	 * @param g2 Graphics of the viewer.
	 * @param map Viewer, for projection.
	 * @param position Position, or null to draw nothing.
	 * @param size Half the cross size in pixels.
	 * @param color Cross colour.
	 * @return Pixel position, or null when the position is null.
	 */
	static Point2D cross(Graphics2D g2, org.jxmapviewer.m map, GeoPosition position, int size, Color color) {
		if (position == null)
			return null;
		Point2D p = map.project(position.getLatitude(), position.getLongitude());
		int x = (int) p.getX();
		int y = (int) p.getY();
		g2.setColor(color);
		g2.setStroke(new BasicStroke(3));
		// Each diagonal spans from -size to +size on both axes, so size 7 gives a 14 x 14 px X.
		g2.drawLine(x - size, y - size, x + size, y + size);
		g2.drawLine(x - size, y + size, x + size, y - size);
		return p;
	}
}
