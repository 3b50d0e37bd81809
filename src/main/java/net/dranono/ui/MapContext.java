package net.dranono.ui;

/**
 * What a map panel asks of the window it is in.
 */
public interface MapContext {

	/**
	 * The view level: which positions the map is fitted to (0 to 4, 4 = reported quakes).
	 *
	 * @return The view level.
	 */
	int getViewLevel();
}
