/*
 * Closing the settings window restores the settings snapshot through SettingsFrame.saveSettings,
 * just as Cancel does.
 */
package net.dranono.gui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class WindowCloseListener extends WindowAdapter {

	WindowCloseListener(SettingsFrame settingsFrame) {
	}

	@Override
	public final void windowClosing(WindowEvent e) {
		SettingsFrame.saveSettings();
	}
}
