/*
 * Pairs a station with a separation value and a kind, which NeighborCalculator sets to 1 or 2.
 */
package net.dranono.seismic;

public final class Neighbor {

	Station station;

	double distance;

	int kind = 0;

	public Neighbor(Station station, double d, int kind) {
		super();
		this.station = station;
		this.distance = d;
		this.kind = kind;
	}
}
