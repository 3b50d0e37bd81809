/*
 * Holds one static flag, set at start, that refreshDisplay reads to refit the maps once and then
 * clears; setStale(true) sets it again.
 */
package net.dranono.ui;

/**
 * Marks the main window's layout as out of date after a resize, so the maps are fitted again.
 */
public final class LayoutCache {

	/** True when the maps must be fitted again. */
	private static boolean stale = true;

	/**
	 * Marks the layout as out of date (or up to date).
	 *
	 * @param value True when the maps must be fitted again.
	 */
	public static void setStale(boolean value) {
		stale = value;
	}

	/**
	 * Tells whether the maps must be fitted again.
	 *
	 * @return True when out of date.
	 */
	static boolean isStale() {
		return stale;
	}
}
