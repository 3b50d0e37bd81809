package net.dranono.session;

/**
 * Something of the current session that the map can place: for now a reported earthquake.
 */
public interface SessionItem {

	/**
	 * Where the item lies on the map.
	 * @return latitude/longitude position, or null when unknown
	 */
	org.jxmapviewer.viewer.GeoPosition getPosition();
}
