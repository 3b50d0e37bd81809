/*
 * Paints each station as a gray ring at its projected map point, checking the show-stations
 * setting on every paint so that toggling it takes effect at the next repaint.
 */
package net.dranono.seismic;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;

import org.jxmapviewer.e.PointPainter;

import net.dranono.app.AppSettings;

/**
 * Default station renderer: a thin ring around every station, so stations without a reading
 * still show on the map. Draws nothing while the stations are not shown.
 */
public final class StationRenderer implements PointPainter<Station> {

	/**
	 * Draws the ring of one station.
	 */
	@Override
	public void paint(Graphics2D g2, org.jxmapviewer.m map, Station station) {
		if (!AppSettings.getInstance().isShowStations())
			return;
		Point2D p = map.project(station.getLatitude(), station.getLongitude());
		g2.setColor(Color.gray);
		// A 9-pixel box starting at p - 4 spans p - 4 to p + 4, centring the ring on the projected
		// point.
		g2.drawOval((int) p.getX() - 4, (int) p.getY() - 4, 9, 9);
	}
}
