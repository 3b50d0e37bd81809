// Stands in for the map-viewer library (obfuscated org.jxmapviewer): the tile factory (background).
package org.jxmapviewer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;

/**
 * Draws a plain background: ocean colour and a latitude/longitude grid.
 */
public class r {

	/**
	 * Draws the background of the viewer.
	 *
	 * @param g2 Graphics of the viewer.
	 * @param map Viewer, for projection.
	 */
	public void a(Graphics2D g2, m map) {
		g2.setColor(new Color(24, 40, 64));
		g2.fillRect(0, 0, map.getWidth(), map.getHeight());
		g2.setColor(new Color(48, 72, 104));
		float step = map.getGridStep();
		for (float lat = -90; lat <= 90; lat += step) {
			Point2D p = map.project(lat, 0);
			g2.drawLine(0, (int) p.getY(), map.getWidth(), (int) p.getY());
		}
		for (float lon = -180; lon <= 180; lon += step) {
			Point2D p = map.project(0, lon);
			g2.drawLine((int) p.getX(), 0, (int) p.getX(), map.getHeight());
		}
	}
}
