/*
 * Stores the speed box's selected position in AppSettings as an int index, then refreshes the
 * SettingsPanel.
 */
package net.dranono.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import net.dranono.app.AppSettings;

final class SpeedListener implements ActionListener {

    private SettingsPanel panel;

    SpeedListener(SettingsPanel panel) {
    	this.panel = panel;
    }

	@Override
	public final void actionPerformed(ActionEvent event) {
		AppSettings.getInstance().setSpeed(panel.speedBox.getSelectedIndex());
		panel.refresh();
	}
}
