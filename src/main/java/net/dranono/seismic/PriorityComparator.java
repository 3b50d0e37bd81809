/*
 * Orders Stations by ascending getIntensity. Equal intensities, and any pair that is neither
 * greater nor less, compare as 0.
 */
package net.dranono.seismic;

import java.util.Comparator;

public final class PriorityComparator implements Comparator {
	@Override
	public final int compare(final Object o1, final Object o2) {
		final Station s1 = (Station) o1;
		final Station s2 = (Station) o2;

		if (s1.getIntensity() != s2.getIntensity()) {
			if (s1.getIntensity() > s2.getIntensity()) {
				return 1;
			}
			if (s1.getIntensity() < s2.getIntensity()) {
				return -1;
			}
		} else {
			return 0;
		}
		return 0;
	}
}
