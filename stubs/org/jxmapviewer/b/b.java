// Stands in for the map-viewer library (obfuscated org.jxmapviewer): pans the viewer with the mouse.
package org.jxmapviewer.b;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import org.jxmapviewer.m;

/**
 * Drag with the mouse to pan the viewer.
 */
public class b extends MouseAdapter {

	/** Viewer moved. */
	final m map;

	/**
	 * Creates the handler.
	 *
	 * @param map Viewer moved.
	 */
	public b(m map) {
		this.map = map;
	}

	/**
	 * Starts a drag.
	 */
	@Override
	public void mousePressed(MouseEvent event) {
		map.startDrag(event.getPoint());
	}

	/**
	 * Pans the viewer.
	 */
	@Override
	public void mouseDragged(MouseEvent event) {
		map.drag(event.getPoint());
	}

	/**
	 * Ends the drag.
	 */
	@Override
	public void mouseReleased(MouseEvent event) {
		map.p();
	}
}
