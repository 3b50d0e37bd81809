/*
 * Toggle listener that makes the distance view the active PlaybackControl mode and keeps it
 * exclusive with the offset and extra toggles by clearing them from code.
 */
package net.dranono.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import net.dranono.seismic.PlaybackControl;
import net.dranono.ui.DataRefresher;

final class DistanceToggleListener implements ActionListener {
	
	private SettingsPanel panel;
	
	DistanceToggleListener(SettingsPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		// Distance, offset and extra toggles are exclusive. Selecting distance clears the other
		// two and sets mode 0, and clearing it sets -1. The view refreshes either way.
		if (panel.distanceToggle.isSelected()) {
			PlaybackControl.setMode(0);
			// setSelected fires no ActionEvent, so the listeners of the cleared toggles do not run
			// and the mode set above stays in force.
			panel.offsetToggle.setSelected(false);
			panel.extraToggle.setSelected(false);
		} else {
			PlaybackControl.setMode(-1);
		}
		DataRefresher.refresh();
	}
}
