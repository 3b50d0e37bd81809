/*
 * Centres state.getText() horizontally with x = (width - text width) / 2. For example, a 400 px
 * map and 120 px of text start at x = 140. The baseline sits 8 px above the bottom.
 */
package net.dranono.painter;

import java.awt.Color;
import java.awt.Graphics2D;

import org.jxmapviewer.e.PointPainter;

import net.dranono.app.MapState;

/**
 * Writes the playback state and the data time at the bottom centre of the map.
 */
public final class MapStatePainter implements PointPainter<MapState> {

	/**
	 * Writes the state text.
	 */
	@Override
	public void paint(Graphics2D g2, org.jxmapviewer.m map, MapState state) {
		g2.setColor(Color.white);
		String text = state.getText();
		g2.drawString(text, (map.getWidth() - g2.getFontMetrics().stringWidth(text)) / 2, map.getHeight() - 8);
	}
}
