/*
 * Connects one layer menu item to the main map: a click passes the item's value to
 * DataRefresher.setLayer with map 0.
 */
package net.dranono.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * A layer menu item of the main window: shows its view level on the main map.
 */
final class LayerMenuListener implements ActionListener {

	/**
	 * The layer menu item; its value is the view level.
	 */
	private final IdCheckBoxMenuItem item;

	/**
	 * Instantiates a new layer menu listener.
	 *
	 * @param item The layer menu item.
	 */
	LayerMenuListener(IdCheckBoxMenuItem item) {
		this.item = item;
	}

	/**
	 * Sets the main map's view level to the item's value.
	 */
	@Override
	public final void actionPerformed(ActionEvent event) {
		// setLayer also updates the check marks, leaving only this item selected.
		DataRefresher.setLayer(item.getValue(), 0);
	}
}
