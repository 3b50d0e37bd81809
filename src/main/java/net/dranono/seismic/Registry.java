/*
 * Holds a static set of pending entries. clearAll treats each entry as a Marker and finally
 * empties the set.
 */
package net.dranono.seismic;

import java.util.HashSet;
import java.util.Set;

public final class Registry {

	private static HashSet pending = new HashSet();

	public static void clearAll() {
		for (Object entry : pending) {
			Marker marker = (Marker) entry;
			Set stations = null;
			for (Object element : stations) {
				Station station = (Station) element;
				station.setMarker(null);
			}
			stations.clear();
		}
		pending.clear();
	}

}
