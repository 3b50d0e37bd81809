/*
 * Cancel button handler. It makes the settings snapshot current again through
 * SettingsFrame.saveSettings, then hides the frame without calling AppSettings.save.
 */
package net.dranono.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelListener implements ActionListener {

	CancelListener(SettingsFrame settingsFrame) {
		owner = settingsFrame;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		SettingsFrame.saveSettings();
		owner.setVisible(false);
	}
	
	private SettingsFrame owner;

}
