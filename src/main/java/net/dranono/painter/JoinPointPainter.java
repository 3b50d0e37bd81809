/*
 * Draws a white cross-hair with a 2 px stroke at the projected point. It has a 12 px circle
 * centred there and two 18 px lines through the centre, which reach 3 px past the circle on each
 * side.
 */
package net.dranono.painter;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;

import org.jxmapviewer.e.PointPainter;

import net.dranono.seismic.JoinPoint;

/**
 * Draws the user's location as a cross-hair.
 */
public final class JoinPointPainter implements PointPainter<JoinPoint> {

	/**
	 * Draws the cross-hair at the point.
	 */
	@Override
	public void paint(Graphics2D g2, org.jxmapviewer.m map, JoinPoint point) {
		Point2D p = map.project(point.getLatitude(), point.getLongitude());
		int x = (int) p.getX();
		int y = (int) p.getY();
		g2.setColor(Color.white);
		g2.setStroke(new BasicStroke(2));
		g2.drawOval(x - 6, y - 6, 12, 12);
		g2.drawLine(x - 9, y, x + 9, y);
		g2.drawLine(x, y - 9, x, y + 9);
	}
}
