package net.dranono.painter;

import java.awt.Graphics2D;
import java.awt.geom.Point2D;

import org.jxmapviewer.e.PointPainter;

import net.dranono.seismic.ColorScale;
import net.dranono.seismic.Station;

/**
 * Fills each active station with the colour of its current intensity.
 */
public final class StationPainter implements PointPainter<Station> {

	/**
	 * Draws one station as a dot coloured by intensity, when it is active.
	 */
	@Override
	public void paint(Graphics2D g2, org.jxmapviewer.m map, Station station) {
		if (!station.isActive())
			return;
		Point2D p = map.project(station.getLatitude(), station.getLongitude());
		g2.setColor(ColorScale.colorForIntensity(station.getIntensity()));
		g2.fillOval((int) p.getX() - 4, (int) p.getY() - 4, 9, 9);
	}
}
