/*
 * Holds the check box it was built with and copies its ticked state into AppSettings.getCurrent()
 * on every action, so after each click the setting and the box agree.
 */
package net.dranono.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

import net.dranono.app.AppSettings;

/**
 * Writes the auto-update check flag from the given box into current settings.
 */
final class AutoUpdateListener implements ActionListener {

	AutoUpdateListener(OptionsPanel optionsPanel, JCheckBox checkBox) {
		
		this.checkBox = checkBox;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		AppSettings.getCurrent().setAutoUpdateCheck(checkBox.isSelected());
	}

	private final JCheckBox checkBox;

}
