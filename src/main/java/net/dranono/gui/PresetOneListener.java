/*
 * Preset button handler that sets the current settings' theme to 1, the same way
 * PresetZeroListener sets 0.
 */
package net.dranono.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import net.dranono.app.AppSettings;

final class PresetOneListener implements ActionListener {

	PresetOneListener(OptionsPanel optionsPanel) {
		
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		AppSettings.getCurrent().setTheme(1);

	}

}
