/*
 * Sorts Neighbor objects ascending by their distance field; Double.compare gives a total order, so
 * equal distances compare as 0 and NaN sorts after every number.
 */
package net.dranono.seismic;

import java.util.Comparator;

/**
 * Orders neighbors ascending by distance (their S travel time), the nearest first.
 */
final class NeighborComparator implements Comparator<Neighbor> {

	/**
	 * The calculator argument is not needed; the order depends on the neighbors alone.
	 */
	NeighborComparator(NeighborCalculator calculator) {
		super();
	}

	/**
	 * Compares two neighbors by distance.
	 */
	@Override
	public final int compare(Neighbor n1, Neighbor n2) {
		return Double.compare(n1.distance, n2.distance);
	}
}
