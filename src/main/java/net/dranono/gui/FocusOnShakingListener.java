/*
 * Check box listener on the shaking tab. On every click it reads the panel's focusCheckBox field
 * and writes its state, so after a click the setting always matches the box.
 */
package net.dranono.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import net.dranono.app.AppSettings;

/**
 * Stores the focus-on-shaking flag from the shaking panel's checkbox in current settings.
 */
final class FocusOnShakingListener implements ActionListener {

	FocusOnShakingListener(SettingsPanel settingsPanel) {
		
		shakingPanel = settingsPanel;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		AppSettings.getCurrent().setFocusOnShaking(shakingPanel.focusCheckBox.isSelected());
	}

	private SettingsPanel shakingPanel;

}
