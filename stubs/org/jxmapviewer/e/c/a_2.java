// Stands in for the map-viewer library (obfuscated org.jxmapviewer): a cluster of points.
package org.jxmapviewer.e.c;

import java.util.List;

import geo.cluster.engine.core.ClusterPoint;

/**
 * One cluster of points.
 */
public class a_2 {

	/** The points of the cluster. */
	private final List<ClusterPoint> points;

	/**
	 * Creates a cluster.
	 *
	 * @param points The points.
	 */
	public a_2(List<ClusterPoint> points) {
		this.points = points;
	}

	/**
	 * Returns the points of the cluster.
	 */
	public List<ClusterPoint> b() {
		return points;
	}
}
