// Stands in for the map-viewer library (obfuscated org.jxmapviewer): a point layer with several painters.
package org.jxmapviewer.e;

import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

/**
 * Point layer whose painters are run one after the other for each point.
 */
public class i extends r {

	/** Painters in the order they were added. */
	private final List<PointPainter> painters = new ArrayList<>();

	/**
	 * Adds a painter.
	 *
	 * @param painter Painter run for each point after the ones added before.
	 */
	@Override
	public void a(PointPainter painter) {
		painters.add(painter);
	}

	/**
	 * Runs every painter for each point.
	 */
	@Override
	public void a(Graphics2D g2, org.jxmapviewer.m map) {
		for (PointPainter p : painters) {
			painter = p;
			super.a(g2, map);
		}
	}
}
