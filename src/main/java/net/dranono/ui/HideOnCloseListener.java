/*
 * Hides the static DataRefresher instance when any window this listener watches starts closing.
 */
package net.dranono.ui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class HideOnCloseListener extends WindowAdapter {
	
	@Override
	public final void windowClosing(WindowEvent event) {
		DataRefresher.instance.setVisible(false);
	}
}
