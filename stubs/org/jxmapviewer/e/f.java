// Stands in for the map-viewer library (obfuscated org.jxmapviewer): something painted over the map.
package org.jxmapviewer.e;

import java.awt.Graphics2D;

/**
 * Paints on the map viewer.
 */
public interface f {

	/**
	 * Paints on the viewer.
	 *
	 * @param g2 Graphics of the viewer.
	 * @param map Viewer, for projection.
	 */
	void a(Graphics2D g2, org.jxmapviewer.m map);
}
