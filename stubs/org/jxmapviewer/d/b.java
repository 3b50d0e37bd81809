// Stands in for the map-viewer library (obfuscated org.jxmapviewer): geographic distance.
package org.jxmapviewer.d;

/**
 * Distance on the Earth's surface.
 */
public class b {

	/** Mean Earth radius in metres. */
	private static final double EARTH_RADIUS = 6371008.8;

	/**
	 * Great-circle (haversine) distance between two positions.
	 *
	 * @param lat1 First latitude in degrees.
	 * @param lon1 First longitude in degrees.
	 * @param lat2 Second latitude in degrees.
	 * @param lon2 Second longitude in degrees.
	 * @return Distance in metres.
	 */
	public static double a(double lat1, double lon1, double lat2, double lon2) {
		double dLat = Math.toRadians(lat2 - lat1);
		double dLon = Math.toRadians(lon2 - lon1);
		double h = Math.pow(Math.sin(dLat / 2), 2)
				+ Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
		return 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(h)));
	}
}
