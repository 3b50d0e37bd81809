// Stands in for the map-viewer library (obfuscated org.jxmapviewer): zooms the viewer with the wheel.
package org.jxmapviewer.b;

import java.awt.event.MouseWheelEvent;

import org.jxmapviewer.m;

/**
 * Turn the wheel to zoom the viewer around the mouse. It is registered as a wheel listener only.
 */
public class c extends b {

	/**
	 * Creates the handler.
	 *
	 * @param map Viewer zoomed.
	 */
	public c(m map) {
		super(map);
	}

	/**
	 * Zooms in (wheel up) or out (wheel down).
	 */
	@Override
	public void mouseWheelMoved(MouseWheelEvent event) {
		map.zoom(event.getPoint(), Math.pow(1.25, -event.getPreciseWheelRotation()));
	}
}
