/*
 * Forwards the settings menu click to SettingsFrame.showWindow; it holds no state.
 */
package net.dranono.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import net.dranono.gui.SettingsFrame;

/**
 * The main window's settings menu item: opens the settings window.
 */
final class SettingsMenuListener implements ActionListener {

	/**
	 * Opens the settings window, or brings it to the front.
	 */
	@Override
	public final void actionPerformed(ActionEvent event) {
		SettingsFrame.showWindow();
	}
}
