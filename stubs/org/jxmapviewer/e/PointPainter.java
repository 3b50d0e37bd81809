// Stands in for the map-viewer library (obfuscated org.jxmapviewer): the painter a point layer runs.
package org.jxmapviewer.e;

import java.awt.Graphics2D;

/**
 * Draws one point of a layer.
 *
 * @param <T> Type of the points.
 */
public interface PointPainter<T> {

	/**
	 * Draws one point.
	 *
	 * @param g2 Graphics of the viewer.
	 * @param map Viewer, for projection.
	 * @param point The point.
	 */
	void paint(Graphics2D g2, org.jxmapviewer.m map, T point);
}
