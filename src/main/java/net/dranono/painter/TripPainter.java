/*
 * Draws a red 14 px square with a 2 px stroke, centred on each station it is given. It does not
 * check whether the station is active or whether stations are shown.
 */
package net.dranono.painter;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;

import org.jxmapviewer.e.PointPainter;

import net.dranono.seismic.Station;

/**
 * Draws a red square around each triggered station.
 */
public final class TripPainter implements PointPainter<Station> {

	/**
	 * Draws the square around the station.
	 */
	@Override
	public void paint(Graphics2D g2, org.jxmapviewer.m map, Station station) {
		Point2D p = map.project(station.getLatitude(), station.getLongitude());
		g2.setColor(Color.red);
		g2.setStroke(new BasicStroke(2));
		g2.drawRect((int) p.getX() - 7, (int) p.getY() - 7, 14, 14);
	}
}
