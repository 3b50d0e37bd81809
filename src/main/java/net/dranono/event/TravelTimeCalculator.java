/*
 * Computes one straight-line travel time per call from a depth and a surface distance at a fixed
 * velocity; it keeps no state, so calls are independent.
 */
package net.dranono.event;

import net.dranono.model.Phase;

/**
 * Travel times of seismic waves in a homogeneous crust: hypocentral distance divided by the
 * velocity of the phase.
 */
public final class TravelTimeCalculator {

	/** S-wave velocity in km/s. */
	private static final double S_VELOCITY = 3.5;

	/**
	 * Returns the travel time in milliseconds of the phase (S, the one phase there is) from a
	 * source at the given depth to a point at the given surface distance from the epicentre, both
	 * in km.
	 */
	public static double travelTime(float depth, float distanceKm, Phase phase) {
		// Pythagoras gives the hypocentral distance: depth 30 and distance 40 give 50 km, and 50 /
		// 3.5 * 1000 is about 14286 ms.
		return Math.sqrt(depth * depth + distanceKm * distanceKm) / S_VELOCITY * 1000.0;
	}
}
