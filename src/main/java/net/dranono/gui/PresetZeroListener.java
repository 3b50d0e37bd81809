/*
 * Preset button handler that sets the current settings' theme to 0, the same way PresetOneListener
 * sets 1.
 */
package net.dranono.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import net.dranono.app.AppSettings;

final class PresetZeroListener implements ActionListener {

	PresetZeroListener(OptionsPanel optionsPanel) {
		
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		AppSettings.getCurrent().setTheme(0);

	}

}
