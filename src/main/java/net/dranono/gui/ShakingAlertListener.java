/*
 * On each click, copies the shaking alert check box's selection into AppSettings.getCurrent(). The
 * panel is kept only to read that box back; the event itself is not used.
 */
package net.dranono.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import net.dranono.app.AppSettings;

/**
 * Stores the shaking alert flag directly in current settings; Cancel or close reverts it.
 */
final class ShakingAlertListener implements ActionListener {

	ShakingAlertListener(SettingsPanel settingsPanel) {
		
		shakingPanel = settingsPanel;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		AppSettings.getCurrent().setShakingAlert(shakingPanel.shakingAlertCheckBox.isSelected());
	}

	private SettingsPanel shakingPanel;

}
