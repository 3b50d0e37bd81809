/*
 * Supplies the user's location by reading latitude and longitude from the AppSettings instance on
 * every call, so a changed setting shows at the next draw without rebuilding this object.
 */
package net.dranono.seismic;

import net.dranono.app.AppSettings;

/**
 * The user's location point, read from the current settings each time it is drawn.
 */
public final class JoinPoint {

	/**
	 * Latitude of the user's location.
	 *
	 * @return Latitude in degrees.
	 */
	public double getLatitude() {
		return AppSettings.getInstance().getLatitude();
	}

	/**
	 * Longitude of the user's location.
	 *
	 * @return Longitude in degrees.
	 */
	public double getLongitude() {
		return AppSettings.getInstance().getLongitude();
	}
}
