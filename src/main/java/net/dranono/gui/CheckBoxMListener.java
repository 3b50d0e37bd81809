/*
 * Copies checkBoxM's selection state from the SettingsPanel into the shared AppSettings instance
 * each time the box fires an action event.
 */
package net.dranono.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import net.dranono.app.AppSettings;

final class CheckBoxMListener implements ActionListener {

    private SettingsPanel panel;

    CheckBoxMListener(SettingsPanel panel) {
    	this.panel = panel;
    }

	@Override
	public final void actionPerformed(ActionEvent event) {
		AppSettings.getInstance().setCheckBoxMSelected(panel.checkBoxM.isSelected());
	}
}
