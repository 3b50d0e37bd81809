package net.dranono.event;

import net.dranono.model.Phase;

/**
 * Travel times of seismic waves in a homogeneous crust: hypocentral distance divided by the
 * velocity of the phase.
 */
public final class TravelTimeCalculator {

	/** P-wave velocity in km/s. */
	private static final double P_VELOCITY = 6.0;

	/** S-wave velocity in km/s. */
	private static final double S_VELOCITY = 3.5;

	/**
	 * Returns the travel time in milliseconds from a source at the given depth to a point at the
	 * given surface distance from the epicentre, both in km.
	 */
	public static double travelTime(float depth, float distanceKm, Phase phase) {
		double velocity = phase == Phase.P ? P_VELOCITY : S_VELOCITY;
		return Math.sqrt(depth * depth + distanceKm * distanceKm) / velocity * 1000.0;
	}
}
