package org.jxmapviewer.d;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/**
 * The great-circle distance the station engine uses for neighbours.
 */
class bTest {

	@Test
	void distanceAlongMeridianAndEquator() {
		// One degree of latitude on a sphere of radius 6371.0088 km.
		assertEquals(111195, b.a(35, 139, 36, 139), 1);
		// Half the equator.
		assertEquals(Math.PI * 6371008.8, b.a(0, 0, 0, 180), 1);
	}
}
