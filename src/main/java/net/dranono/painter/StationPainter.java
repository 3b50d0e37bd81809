/*
 * PlaybackControl.shown gives the station whose activity and intensity are displayed, but the map
 * position always comes from the station passed in. An inactive shown station, or the
 * stations-hidden setting, returns before anything is drawn. The dot is 9 px wide and starts 4 px
 * up and left of the projected point.
 */
package net.dranono.painter;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;

import org.jxmapviewer.e.PointPainter;

import net.dranono.app.AppSettings;
import net.dranono.seismic.ColorScale;
import net.dranono.seismic.PlaybackControl;
import net.dranono.seismic.Station;

/**
 * Fills each active station with the colour of its current intensity (of the preview while one is
 * shown), with the intensity beside it when station debug is on. Draws nothing while the stations
 * are not shown.
 */
public final class StationPainter implements PointPainter<Station> {

	/**
	 * Draws one station as a dot coloured by intensity, when it is active.
	 */
	@Override
	public void paint(Graphics2D g2, org.jxmapviewer.m map, Station station) {
		Station shown = PlaybackControl.shown(station);
		if (!shown.isActive() || !AppSettings.getInstance().isShowStations())
			return;
		Point2D p = map.project(station.getLatitude(), station.getLongitude());
		g2.setColor(ColorScale.colorForIntensity(shown.getIntensity()));
		g2.fillOval((int) p.getX() - 4, (int) p.getY() - 4, 9, 9);
		// The value is written with one decimal using the default locale, so 3.46 rounds to 3.5. A
		// NaN intensity gets a dot but no text.
		if (AppSettings.getInstance().isStationDebug() && !Float.isNaN(shown.getIntensity())) {
			g2.setColor(Color.lightGray);
			g2.drawString(String.format("%.1f", shown.getIntensity()), (int) p.getX() + 6, (int) p.getY() + 4);
		}
	}
}
