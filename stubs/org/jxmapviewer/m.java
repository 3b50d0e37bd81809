// Stands in for the map-viewer library (obfuscated org.jxmapviewer): the map viewer component.
package org.jxmapviewer;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.geom.Point2D;
import java.util.Set;

import javax.swing.JComponent;

import org.jxmapviewer.e.f;
import org.jxmapviewer.viewer.GeoPosition;
import org.jxmapviewer.e.n;

/**
 * Component that projects latitude/longitude onto the screen (equirectangular), fits a set of
 * centres, can be panned and zoomed by hand, and paints a base layer and an overlay painter.
 */
public class m extends JComponent {

	/** Area shown when no centres are given: south, north, west, east. */
	private static final double[] DEFAULT_AREA = { 24, 46, 122, 149 };

	/** Grid step in degrees. */
	private final float gridStep;

	/** Base (tile) layer. */
	private n baseLayer;

	/** Overlay painter. */
	private f overlay;

	/** Area to fit: south, north, west, east; null until set. */
	private double[] area;

	/** Centre latitude of the view. */
	private double centerLat = 35;

	/** Centre longitude of the view. */
	private double centerLon = 137;

	/** Pixels per degree of latitude. */
	private double scale = 20;

	/** True once the view was panned or zoomed by hand. */
	private boolean manual;

	/** Start of the current drag, or null. */
	private Point dragStart;

	/**
	 * Creates the viewer.
	 *
	 * @param margin Not used by the stand-in (margin comes with each fit).
	 * @param gridStep Grid step in degrees, or null for 5.
	 * @param context Not used by the stand-in.
	 */
	public m(int margin, Float gridStep, Object context) {
		this.gridStep = gridStep == null || gridStep <= 0 ? 5 : gridStep;
		addComponentListener(new ComponentAdapter() {
			@Override
			public void componentResized(ComponentEvent event) {
				s();
			}
		});
	}

	/**
	 * Sets the base layer.
	 *
	 * @param layer Base layer.
	 */
	public void a(n layer) {
		baseLayer = layer;
	}

	/**
	 * Sets the overlay painter.
	 *
	 * @param painter Overlay painter.
	 */
	public void a(f painter) {
		overlay = painter;
	}

	/**
	 * Fits the view to the given centres, unless it was moved by hand and force is off.
	 *
	 * @param centers Positions ({@link GeoPosition}) to show.
	 * @param margin Margin in degrees around them.
	 * @param force Also when the view was moved by hand.
	 */
	public void a(Set centers, int margin, boolean force) {
		double[] box = { 90, -90, 180, -180 };
		for (Object o : centers) {
			GeoPosition p = (GeoPosition) o;
			box[0] = Math.min(box[0], p.getLatitude() - margin);
			box[1] = Math.max(box[1], p.getLatitude() + margin);
			box[2] = Math.min(box[2], p.getLongitude() - margin);
			box[3] = Math.max(box[3], p.getLongitude() + margin);
		}
		fit(box, force);
	}

	/**
	 * Sets the zoom by hand.
	 *
	 * @param pixelsPerDegree Pixels per degree of latitude.
	 */
	public void b(float pixelsPerDegree) {
		manual = true;
		scale = pixelsPerDegree;
		repaint();
	}

	/**
	 * Returns the overlay painter.
	 *
	 * @return The overlay painter.
	 */
	public f f() {
		return overlay;
	}

	/**
	 * Tells whether the view was moved by hand.
	 *
	 * @return True after a pan or zoom by hand.
	 */
	public boolean g() {
		return manual;
	}

	/**
	 * Drops the hand-made view and fits the last area again.
	 */
	public void h() {
		manual = false;
		s();
	}

	/**
	 * Fits the default area (Japan), also over a hand-made view.
	 */
	public void i() {
		fit(DEFAULT_AREA.clone(), true);
	}

	/**
	 * Tells whether a drag is moving the view.
	 *
	 * @return True while dragging.
	 */
	public boolean o() {
		return dragStart != null;
	}

	/**
	 * Ends the current drag.
	 */
	public void p() {
		dragStart = null;
	}

	/**
	 * Tells whether an area has been fitted on a laid-out viewer.
	 *
	 * @return True when shown.
	 */
	public boolean q() {
		return area != null && getWidth() > 0;
	}

	/**
	 * Tells whether a fit waits for the viewer to get a size.
	 *
	 * @return True while waiting.
	 */
	public boolean r() {
		return area != null && getWidth() == 0;
	}

	/**
	 * Applies the fitted area to the current size, unless the view was moved by hand.
	 */
	public void s() {
		if (manual || area == null || getWidth() == 0 || getHeight() == 0)
			return;
		centerLat = (area[0] + area[1]) / 2;
		centerLon = (area[2] + area[3]) / 2;
		double cos = Math.cos(Math.toRadians(centerLat));
		scale = Math.min(getHeight() / (area[1] - area[0]), getWidth() / ((area[3] - area[2]) * cos));
		repaint();
	}

	/**
	 * Fits an area.
	 *
	 * @param box South, north, west, east.
	 * @param force Also when the view was moved by hand.
	 */
	private void fit(double[] box, boolean force) {
		if (manual && !force)
			return;
		manual = false;
		area = box;
		s();
	}

	/**
	 * Projects a position onto the viewer.
	 *
	 * @param lat Latitude in degrees.
	 * @param lon Longitude in degrees.
	 * @return Pixel position.
	 */
	public Point2D project(double lat, double lon) {
		double cos = Math.cos(Math.toRadians(centerLat));
		return new Point2D.Double(getWidth() / 2.0 + (lon - centerLon) * scale * cos,
				getHeight() / 2.0 - (lat - centerLat) * scale);
	}

	/**
	 * Returns the grid step.
	 *
	 * @return Grid step in degrees.
	 */
	public float getGridStep() {
		return gridStep;
	}

	/**
	 * Starts a drag.
	 *
	 * @param point Pixel where it starts.
	 */
	public void startDrag(Point point) {
		dragStart = point;
	}

	/**
	 * Moves the view with the current drag.
	 *
	 * @param point Pixel the mouse is at.
	 */
	public void drag(Point point) {
		if (dragStart == null)
			return;
		manual = true;
		centerLat += (point.y - dragStart.y) / scale;
		centerLon -= (point.x - dragStart.x) / (scale * Math.cos(Math.toRadians(centerLat)));
		dragStart = point;
		repaint();
	}

	/**
	 * Zooms keeping the position under a pixel in place.
	 *
	 * @param point Pixel to keep.
	 * @param factor Zoom factor (above 1 zooms in).
	 */
	public void zoom(Point point, double factor) {
		manual = true;
		double cos = Math.cos(Math.toRadians(centerLat));
		double lat = centerLat - (point.y - getHeight() / 2.0) / scale;
		double lon = centerLon + (point.x - getWidth() / 2.0) / (scale * cos);
		scale = Math.max(1, Math.min(2000, scale * factor));
		centerLat = lat + (point.y - getHeight() / 2.0) / scale;
		centerLon = lon - (point.x - getWidth() / 2.0) / (scale * cos);
		repaint();
	}

	/**
	 * Paints the base layer, then the overlay.
	 */
	@Override
	protected void paintComponent(Graphics graphics) {
		Graphics2D g2 = (Graphics2D) graphics.create();
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		if (baseLayer != null)
			baseLayer.a(g2, this);
		if (overlay != null)
			overlay.a(g2, this);
		g2.dispose();
	}
}
