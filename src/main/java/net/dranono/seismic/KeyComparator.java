/*
 * Orders Stations by ascending getKey, with equal keys comparing as 0. Arguments that are not
 * Stations throw ClassCastException.
 */
package net.dranono.seismic;

import java.util.Comparator;

public final class KeyComparator implements Comparator {
	@Override
	public final int compare(Object o1, Object o2) {
		final Station s1 = (Station) o1;
		final Station s2 = (Station) o2;

		if (s1.getKey() != s2.getKey()) {
			if (s1.getKey() > s2.getKey()) {
				return 1;
			}
			if (s1.getKey() < s2.getKey()) {
				return -1;
			}
		}
		return 0;

	}
}
