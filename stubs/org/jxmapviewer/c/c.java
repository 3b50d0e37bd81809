// Stands in for the map-viewer library (obfuscated org.jxmapviewer): a painter made of layers.
package org.jxmapviewer.c;

import java.awt.Graphics2D;
import java.util.List;

import org.jxmapviewer.e.f;

/**
 * Paints its layers in list order.
 */
public class c implements f {

	/** Layers, painted first to last. */
	private final List<f> layers;

	/**
	 * Creates the compound painter.
	 *
	 * @param layers Layers, painted first to last.
	 */
	public c(List layers) {
		this.layers = layers;
	}

	/**
	 * Paints every layer.
	 */
	@Override
	public void a(Graphics2D g2, org.jxmapviewer.m map) {
		for (f layer : layers)
			layer.a(g2, map);
	}
}
