// Stands in for the map-viewer library (obfuscated org.jxmapviewer): the base (tile) layer.
package org.jxmapviewer.e;

import java.awt.Graphics2D;

/**
 * Base layer drawn from a tile factory.
 */
public class d extends n {

	/** Factory that draws the background. */
	private final org.jxmapviewer.r factory;

	/**
	 * Creates the base layer.
	 *
	 * @param factory Factory that draws the background.
	 */
	public d(org.jxmapviewer.r factory) {
		this.factory = factory;
	}

	/**
	 * Draws the background.
	 */
	@Override
	public void a(Graphics2D g2, org.jxmapviewer.m map) {
		factory.a(g2, map);
	}
}
