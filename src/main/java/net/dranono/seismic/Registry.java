package net.dranono.seismic;

import java.util.HashSet;
import java.util.Set;

public final class Registry {

	private static HashSet pending = new HashSet();

	/**
	 * Visits each pending marker and then leaves pending empty.
	 */
	public static void clearAll() {
		for (Object set0 : pending) {
			Marker set = (Marker) set0;
			Set set1 = null;
			for (Object item0 : set1) {
				Station item = (Station) item0;
				item.setMarker((Marker) null);
			}
			set1.clear();
		}
		pending.clear();
	}

}
