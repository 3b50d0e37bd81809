/*
 * The circle's pixel radius comes from two projected points: the position itself, and the same
 * longitude moved alertRadius / 111.2 degrees north. This makes the circle follow the map scale.
 * For example, a 55.6 km radius is a 0.5 degree offset. It is drawn as a translucent white
 * outline.
 */
package net.dranono.painter;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;

import org.jxmapviewer.e.PointPainter;
import org.jxmapviewer.viewer.GeoPosition;

import net.dranono.app.AppSettings;

/**
 * Draws the alert radius around each configured point.
 */
public final class ConfigPointPainter implements PointPainter<GeoPosition> {

	/**
	 * Draws a circle of the alert radius (km) around the point.
	 */
	@Override
	public void paint(Graphics2D g2, org.jxmapviewer.m map, GeoPosition point) {
		Point2D p = map.project(point.getLatitude(), point.getLongitude());
		// One degree of latitude is about 111.2 km.
		Point2D edge = map.project(point.getLatitude() + AppSettings.getInstance().getAlertRadius() / 111.2,
				point.getLongitude());
		// Measured north to south only, and truncated to whole pixels.
		int r = (int) p.distance(edge);
		g2.setColor(new Color(255, 255, 255, 160));
		g2.drawOval((int) p.getX() - r, (int) p.getY() - r, 2 * r, 2 * r);
	}
}
