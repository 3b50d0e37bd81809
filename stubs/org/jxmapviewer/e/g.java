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

	/**
	 * Two positions are equal when both coordinates are.
	 */
	@Override
	public boolean equals(Object other) {
		return other instanceof g && ((g) other).latitude == latitude && ((g) other).longitude == longitude;
	}

	/**
	 * Hash of both coordinates.
	 */
	@Override
	public int hashCode() {
		return Double.hashCode(latitude) * 31 + Double.hashCode(longitude);
	}
}
