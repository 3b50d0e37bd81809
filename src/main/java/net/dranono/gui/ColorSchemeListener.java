/*
 * Stores the color-scheme box's selected position in AppSettings as an int index, then refreshes
 * the SettingsPanel after the new value is in place.
 */
package net.dranono.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import net.dranono.app.AppSettings;

final class ColorSchemeListener implements ActionListener {

    private SettingsPanel panel;

    ColorSchemeListener(SettingsPanel panel) {
    	this.panel = panel;
    }

	@Override
	public final void actionPerformed(ActionEvent event) {
		AppSettings.getInstance().setColorScheme(panel.colorSchemeBox.getSelectedIndex());
		panel.refresh();
	}
}
