/*
 * Combo listener on the shaking tab. Each selection writes the selected index to current settings
 * as the alert level, and only then calls the panel's updateAlertLevel.
 */
package net.dranono.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import net.dranono.app.AppSettings;

/**
 * The alert level is stored as the combo index, so option order must match the stored levels.
 */
final class AlertLevelListener implements ActionListener {

	AlertLevelListener(SettingsPanel settingsPanel) {
		
		shakingPanel = settingsPanel;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		AppSettings.getCurrent().setAlertLevel(shakingPanel.alertLevelComboBox.getSelectedIndex());
		shakingPanel.updateAlertLevel();
	}

	private SettingsPanel shakingPanel;

}
