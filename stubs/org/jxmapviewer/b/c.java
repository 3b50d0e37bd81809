// Stands in for the map-viewer library (obfuscated org.jxmapviewer): zooms the viewer with the wheel.
package org.jxmapviewer.b;

import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

import org.jxmapviewer.m;

/**
 * Turn the wheel to zoom the viewer around the mouse.
 */
public class c implements MouseWheelListener {

	/** Viewer zoomed. */
	private final m map;

	/**
	 * Creates the handler.
	 *
	 * @param map Viewer zoomed.
	 */
	public c(m map) {
		this.map = map;
	}

	/**
	 * Zooms in (wheel up) or out (wheel down).
	 */
	@Override
	public void mouseWheelMoved(MouseWheelEvent event) {
		map.zoom(event.getPoint(), Math.pow(1.25, -event.getPreciseWheelRotation()));
	}
}
