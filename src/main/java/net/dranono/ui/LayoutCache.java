package net.dranono.ui;

/**
 * Marks the main window's overlay layout as out of date after a resize.
 */
public final class LayoutCache {

	/** True when the overlay must be laid out again. */
	private static boolean stale = true;

	/**
	 * Marks the layout as out of date (or up to date).
	 *
	 * @param value True when it must be laid out again.
	 */
	public static void setStale(boolean value) {
		stale = value;
	}

	/**
	 * Tells whether the layout must be laid out again.
	 *
	 * @return True when out of date.
	 */
	static boolean isStale() {
		return stale;
	}
}
