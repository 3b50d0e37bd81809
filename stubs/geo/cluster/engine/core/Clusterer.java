// Stands in for the clustering library (geo.cluster.engine.core): hands the work to Apache Commons Math's DBSCAN.
package geo.cluster.engine.core;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.math3.exception.MathIllegalArgumentException;
import org.apache.commons.math3.ml.clustering.Cluster;
import org.apache.commons.math3.ml.clustering.DBSCANClusterer;

import org.jxmapviewer.e.c.a_2;

/**
 * Groups points by density: points within 1.5 degrees of each other end up in the same cluster.
 */
public class Clusterer {

	/** Largest distance, in degrees, between two points of one cluster. */
	private static final double EPS = 1.5;

	/** The points to cluster. */
	private final List<ClusterPoint> points;

	/** The clusters found by the last call of cluster(). */
	private final ArrayList<a_2> clusters = new ArrayList<a_2>();

	/**
	 * Creates a clusterer for the given points.
	 *
	 * @param points The points.
	 */
	public Clusterer(List<ClusterPoint> points) {
		this.points = points;
	}

	/**
	 * Runs the clustering; a lone point forms its own cluster.
	 *
	 * @throws ClusteringException When the points cannot be clustered.
	 */
	public void cluster() throws ClusteringException {
		clusters.clear();
		try {
			for (Cluster<ClusterPoint> c : new DBSCANClusterer<ClusterPoint>(EPS, 0).cluster(points)) {
				clusters.add(new a_2(c.getPoints()));
			}
		} catch (MathIllegalArgumentException e) {
			throw new ClusteringException(e);
		}
	}

	/**
	 * Returns the clusters found.
	 */
	public ArrayList<a_2> getClusters() {
		return clusters;
	}
}
