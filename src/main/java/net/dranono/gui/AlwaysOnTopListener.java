/*
 * Reads the OptionsPanel's alwaysOnTopCheckBox field at click time and copies its state into
 * AppSettings.getCurrent(). Apart from the panel, the listener keeps no state of its own.
 */
package net.dranono.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import net.dranono.app.AppSettings;

/**
 * Stores the always-on-top flag directly in current settings; Cancel or close reverts it.
 */
final class AlwaysOnTopListener implements ActionListener {

	AlwaysOnTopListener(OptionsPanel optionsPanel) {
		
		generalPanel = optionsPanel;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		AppSettings.getCurrent().setAlwaysOnTop(generalPanel.alwaysOnTopCheckBox.isSelected());
	}

	private OptionsPanel generalPanel;

}
