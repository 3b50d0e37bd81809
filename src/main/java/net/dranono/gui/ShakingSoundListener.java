/*
 * On each click, copies the shaking sound box into AppSettings.getCurrent(). It reads the box
 * through the stored SettingsPanel reference and does not use the event.
 */
package net.dranono.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import net.dranono.app.AppSettings;

/**
 * Stores the shaking sound flag directly in current settings; Cancel or close reverts it.
 */
final class ShakingSoundListener implements ActionListener {

	ShakingSoundListener(SettingsPanel settingsPanel) {
		
		shakingPanel = settingsPanel;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		AppSettings.getCurrent().setShakingSound(shakingPanel.shakingSoundCheckBox.isSelected());
	}

	private SettingsPanel shakingPanel;

}
