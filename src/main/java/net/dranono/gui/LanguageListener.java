/*
 * Stores the language box's selected position in AppSettings as an int index, then refreshes the
 * SettingsPanel once the new value has been set.
 */
package net.dranono.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import net.dranono.app.AppSettings;

final class LanguageListener implements ActionListener {

    private SettingsPanel panel;

    LanguageListener(SettingsPanel panel) {
    	this.panel = panel;
    }

	@Override
	public final void actionPerformed(ActionEvent event) {
		int selected = panel.languageBox.getSelectedIndex();
		AppSettings.getInstance().setLanguage(selected);
		panel.refresh();
	}
}
