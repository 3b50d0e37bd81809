/*
 * Rebuilds every station's neighbor data on its own thread from the positions of active stations.
 * It clusters the stations and then, while holding neighborStatus.lock, clears the old data and
 * fills the per-station collections in a fixed order. That order is: close stations and kind-1
 * neighbors, then the radius and second neighbors, then extended stations, then kind-2 neighbors.
 * Each step reads what the earlier steps wrote.
 */
package net.dranono.seismic;

import geo.cluster.engine.core.ClusterPoint;
import geo.cluster.engine.core.Clusterer;
import geo.cluster.engine.core.ClusteringException;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.dranono.event.TravelTimeCalculator;
import net.dranono.model.Phase;

final class NeighborCalculator extends Thread {

	@Override
	public final void run() {

		PlaybackControl.neighborStatus.startTime = System.currentTimeMillis();
		PlaybackControl.neighborStatus.computed = false;

		List<ClusterPoint> points = new ArrayList<ClusterPoint>(PlaybackControl.getStations().size() / 2);

		for (Station ss : PlaybackControl.getStations()) {
			if (!ss.isActive()) {
				continue;
			}

			points.add(new ClusterPoint(ss.getLongitude(), ss.getLatitude(), ss));
		}
		Clusterer clusterer = new Clusterer(points);
		try {
			// A clustering failure is reported and keeps the neighbor data as it was.
			clusterer.cluster();
		} catch (ClusteringException e) {
			e.printStackTrace();
			return;
		}

		synchronized (PlaybackControl.neighborStatus.lock) {
			long start = System.currentTimeMillis();

			PlaybackControl.resetNeighbors();

			List<Station> stations = PlaybackControl.getStations();

			ArrayList<org.jxmapviewer.e.c.a_2> clusterList = clusterer.getClusters();
			for (org.jxmapviewer.e.c.a_2 cluster : clusterList) {

				for (ClusterPoint point : cluster.b()) {
					Station s0 = point.getStation();

					for (ClusterPoint otherPoint : cluster.b()) {
						Station s1 = otherPoint.getStation();
						// Pairs are formed only within a single cluster, so stations in different
						// clusters never become each other's neighbors or close stations here.
						if (s0 == s1 || s0.excludes(s1)) {
							continue;
						}
						double d = org.jxmapviewer.d.b.a(s0.getLatitude(), s0.getLongitude(), s1.getLatitude(),
								s1.getLongitude());
						// The limit depends on s0 alone, so a pair can be a neighbor in one
						// direction but not the other.
						int maxdist = 117000;
						if (s0.getNeighborFactor() == 1.0f) {
							maxdist = 290000;
						}
						if (d < 250000) {
							s0.getCloseStations().add(s1);

						}
						if (d < maxdist) {
							// The stored value is the S-phase travel time at depth 0 for d/1000
							// rounded to a whole number, divided by 1000. For example, d = 123456
							// passes 123.0.
							s0.getNeighbors()
									.add(new Neighbor(s1, (TravelTimeCalculator
											.travelTime(0, (float) ((int) Math.round(d / 1000)),
													Phase.S))
											/ 1000.0, 1));
						}
					}
				}
			}
			for (Station s : stations) {
				List<Neighbor> nn = s.getNeighbors();
				if (nn.isEmpty()) {
					continue;
				}
				nn.sort(new NeighborComparator(this));
				// Example: factor 2.5 gives ceil 3, so index 2; with only two neighbors, index 1
				// is used instead. Factor 1.0 picks index 0.
				Neighbor furthest = nn.get(Math.min((int) Math.ceil(s.getNeighborFactor()) - 1,
						nn.size() - 1));

				s.setNeighborRadius(furthest.distance);

				for (Neighbor n : nn) {
					// All kind-1 lists are complete at this point, so the station order does not
					// matter. These entries can include s itself, which the last loop skips.
					for (Neighbor secondNeighbor : n.station.getNeighbors()) {
						s.getSecondNeighbors().add(secondNeighbor);
					}
				}
			}

			for (Station st0 : stations) {
				Set<Station> su = st0.getCloseStations();
				HashSet<Station> sublist = new HashSet<Station>();
				if (su.isEmpty()) {
					continue;
				}
				for (java.util.Iterator closeIter = su.iterator(); closeIter.hasNext();) {
					Station st1 = (Station) closeIter.next();
					for (java.util.Iterator secondIter = st1.getCloseStations()
							.iterator(); secondIter.hasNext();) {
						Station st2 = (Station) secondIter.next();
						// Collects stations close to st0's close stations, within 200000 of st0,
						// or 400000 when its factor is exactly 1.0.
						int maxdist = 200000;
						if (st0.getNeighborFactor() == 1.0f) {
							maxdist = 400000;
						}
						double d = org.jxmapviewer.d.b.a(st0.getLatitude(), st0.getLongitude(),
								st2.getLatitude(), st2.getLongitude());
						if (d < maxdist && st2 != st0) {
							sublist.add(st2);
						}
					}
				}

				st0.getExtendedStations().addAll(sublist);
				st0.getExtendedStations().addAll(st0.getCloseStations());
			}

			for (Station s : stations) {
				int maxdist = 117000;
				if (s.getNeighborFactor() == 1.0f) {
					maxdist = 290000;
				}
				// Kind-2 entries are appended after the sort and the radius, so the radius
				// reflects kind-1 neighbors only.
				for (Neighbor nx : s.getSecondNeighbors()) {
					double d = org.jxmapviewer.d.b.a(s.getLatitude(), s.getLongitude(), nx.station.getLatitude(),
							nx.station.getLongitude());

					if (nx.station == s || s.excludes(nx.station)) {
						continue;
					}
					if (d < maxdist) {
						s.getNeighbors().add(new Neighbor(nx.station, (TravelTimeCalculator.travelTime(0,
								(float) ((int) Math.round(d / 1000)), Phase.S)) / 1000.0, 2));
					}
				}
			}

			// Only the locked part is timed.
			long end = System.currentTimeMillis();
			long delay = end - start;
			System.out.println("Ellapsed Neighbor " + delay);
		}

	}

}
