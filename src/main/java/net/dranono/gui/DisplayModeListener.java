/*
 * Stores the display-mode box's selected position in AppSettings as an int index, then refreshes
 * the SettingsPanel once the new value has been set.
 */
package net.dranono.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import net.dranono.app.AppSettings;

final class DisplayModeListener implements ActionListener {

    private SettingsPanel panel;

    DisplayModeListener(SettingsPanel panel) {
    	this.panel = panel;
    }

	@Override
	public final void actionPerformed(ActionEvent event) {
		int selected = panel.displayModeBox.getSelectedIndex();
		AppSettings.getInstance().setDisplayMode(selected);
		panel.refresh();
	}
}
