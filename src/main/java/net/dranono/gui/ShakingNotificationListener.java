/*
 * On each click, copies the shaking notification box into AppSettings.getCurrent(). It reads the
 * box through the SettingsPanel it was built with and does not use the event.
 */
package net.dranono.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import net.dranono.app.AppSettings;

/**
 * Stores the shaking notification flag in current settings; Cancel or close reverts it.
 */
final class ShakingNotificationListener implements ActionListener {

	ShakingNotificationListener(SettingsPanel settingsPanel) {
		
		shakingPanel = settingsPanel;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		AppSettings.getCurrent().setShakingNotification(shakingPanel.shakingNotificationCheckBox.isSelected());
	}

	private SettingsPanel shakingPanel;

}
