// Stands in for the map-viewer library (obfuscated org.jxmapviewer): a layer of points and their painter.
package org.jxmapviewer.e;

import java.awt.Graphics2D;
import java.util.HashSet;
import java.util.Set;

/**
 * Layer that runs its painter for each of its points.
 */
public class r extends n {

	/** Painter run for each point. */
	PointPainter painter;

	/** Points of the layer. */
	Set points = new HashSet();

	/**
	 * Sets the painter.
	 *
	 * @param painter Painter run for each point.
	 */
	public void a(PointPainter painter) {
		this.painter = painter;
	}

	/**
	 * Sets the points.
	 *
	 * @param points Points of the layer.
	 */
	public void a(Set points) {
		this.points = points;
	}

	/**
	 * Removes all the points.
	 */
	public void a() {
		points.clear();
	}

	/**
	 * Runs the painter for each point.
	 */
	@Override
	public void a(Graphics2D g2, org.jxmapviewer.m map) {
		for (Object point : points)
			if (point != null && painter != null) {
				// Each point gets its own copy, so one painter's colour or stroke does not carry over.
				Graphics2D copy = (Graphics2D) g2.create();
				painter.paint(copy, map, point);
				copy.dispose();
			}
	}
}
