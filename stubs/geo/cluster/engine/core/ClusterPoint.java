// Stands in for the clustering library (geo.cluster.engine.core): a station placed at its longitude and latitude.
package geo.cluster.engine.core;

import org.apache.commons.math3.ml.clustering.Clusterable;

import net.dranono.seismic.Station;

/**
 * A station as a point to cluster, with longitude and latitude in degrees as its coordinates.
 */
public class ClusterPoint implements Clusterable {

	/** Coordinates: longitude, latitude. */
	private final double[] point;

	/** The station this point stands for. */
	private final Station station;

	/**
	 * Creates a point.
	 *
	 * @param longitude Longitude in degrees.
	 * @param latitude Latitude in degrees.
	 * @param station The station.
	 */
	public ClusterPoint(double longitude, double latitude, Station station) {
		this.point = new double[] { longitude, latitude };
		this.station = station;
	}

	/**
	 * Returns the coordinates given to the clustering.
	 */
	@Override
	public double[] getPoint() {
		return point;
	}

	/**
	 * Returns the station.
	 */
	public Station getStation() {
		return station;
	}
}
