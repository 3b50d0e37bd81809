// Stands in for the map-viewer library (obfuscated org.jxmapviewer): a latitude/longitude position.
package org.jxmapviewer.e;

/**
 * Latitude/longitude position in degrees.
 */
public class g {

	/** Latitude in degrees. */
	private final double latitude;

	/** Longitude in degrees. */
	private final double longitude;

	/**
	 * Creates a position.
	 *
	 * @param latitude Latitude in degrees.
	 * @param longitude Longitude in degrees.
	 */
	public g(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}

	/**
	 * Returns the latitude.
	 *
	 * @return Latitude in degrees.
	 */
	public double getLatitude() {
		return latitude;
	}

	/**
	 * Returns the longitude.
	 *
	 * @return Longitude in degrees.
	 */
	public double getLongitude() {
		return longitude;
	}
}
