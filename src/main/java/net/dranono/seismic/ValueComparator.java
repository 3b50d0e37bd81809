/*
 * Orders Stations by ascending getValue. When neither ==, > nor < holds, as with a NaN value, it
 * prints both values to standard error and returns 0.
 */
package net.dranono.seismic;

import java.util.Comparator;

public final class ValueComparator implements Comparator {
	@Override
	public final int compare(Object o1, Object o2) {

		final Station s1 = (Station) o1;
		final Station s2 = (Station) o2;

		final float v1 = s1.getValue();
		final float v2 = s2.getValue();

		if (v1 == v2) {
			return 0;
		}
		if (v1 > v2) {
			return 1;
		}
		if (v1 < v2) {
			return -1;
		}

		System.err.println("Erreur comparaison :" + v1 + " , " + v2);
		return 0;
	}
}
