/*
 * Holds four values from a quake report in final fields, each set once by the constructor, with
 * null or NaN marking what the report left out. The getters return them unchanged. getSummary
 * builds a short magnitude and depth label from the two numbers, and getPosition gives the session
 * map the same hypocentre as getLocation through SessionItem.
 */
package net.dranono.event;

import java.util.Date;

import org.jxmapviewer.viewer.GeoPosition;

import net.dranono.session.SessionItem;

/**
 * An earthquake read from a report: origin time, hypocentre, depth and magnitude.
 */
public final class QuakeEvent implements SessionItem {

	/**
	 * Origin time, null when the report gives none.
	 */
	private final Date originTime;

	/**
	 * Hypocentre (epicentre position), null when unknown.
	 */
	private final GeoPosition location;

	/**
	 * Depth in kilometres, NaN when unknown.
	 */
	private final float depth;

	/**
	 * Magnitude, NaN when unknown.
	 */
	private final float magnitude;

	/**
	 * Creates an event.
	 * @param originTime origin time or null
	 * @param location hypocentre or null
	 * @param depth depth in km or NaN
	 * @param magnitude magnitude or NaN
	 */
	public QuakeEvent(Date originTime, GeoPosition location, float depth, float magnitude) {
		this.originTime = originTime;
		this.location = location;
		this.depth = depth;
		this.magnitude = magnitude;
	}

	/**
	 * Origin time of the quake.
	 * @return the time, or null when unknown
	 */
	public Date getOriginTime() {
		return originTime;
	}

	/**
	 * Hypocentre of the quake.
	 * @return the position, or null when unknown
	 */
	public GeoPosition getLocation() {
		return location;
	}

	/**
	 * Depth of the hypocentre.
	 * @return depth in kilometres (positive down), NaN when unknown
	 */
	public float getDepth() {
		return depth;
	}

	/**
	 * Magnitude of the quake.
	 * @return the magnitude, NaN when unknown
	 */
	public float getMagnitude() {
		return magnitude;
	}

	/**
	 * What is known of magnitude and depth, as the info box and the map show it: "M7.3 20km",
	 * with the part left out that is unknown.
	 * @return the text, empty when neither is known
	 */
	public String getSummary() {
		// NaN marks an unknown value, so it is tested with Float.isNaN; a comparison with == never
		// matches NaN.
		String m = Float.isNaN(magnitude) ? "" : "M" + magnitude;
		String km = Float.isNaN(depth) ? "" : Math.round(depth) + "km";
		// Joining with a space and trimming drops the gap when a part is empty. Magnitude 7.3 and
		// depth 19.6 give "M7.3 20km", depth 10.2 alone gives "10km", and both NaN give "".
		return (m + " " + km).trim();
	}

	/**
	 * The map places the event at its hypocentre.
	 * @return the hypocentre, or null when unknown
	 */
	@Override
	public GeoPosition getPosition() {
		return location;
	}
}
