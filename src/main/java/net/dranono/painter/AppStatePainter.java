/*
 * Draws info.getText() in light grey, right-aligned. Its right edge sits 8 px in from the map's
 * right border and its baseline 8 px above the bottom. The text width comes from the current font
 * metrics.
 */
package net.dranono.painter;

import java.awt.Color;
import java.awt.Graphics2D;

import org.jxmapviewer.e.PointPainter;

import net.dranono.app.AppInfo;

/**
 * Writes the application name and version in the bottom-right corner of the map.
 */
public final class AppStatePainter implements PointPainter<AppInfo> {

	/**
	 * Writes the name and version.
	 */
	@Override
	public void paint(Graphics2D g2, org.jxmapviewer.m map, AppInfo info) {
		g2.setColor(Color.lightGray);
		g2.drawString(info.getText(), map.getWidth() - g2.getFontMetrics().stringWidth(info.getText()) - 8,
				map.getHeight() - 8);
	}
}
