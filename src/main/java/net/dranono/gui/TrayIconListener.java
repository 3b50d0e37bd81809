/*
 * On each click, copies the General tab's tray icon box into AppSettings.getCurrent(). It reads
 * the box through the OptionsPanel given at construction and does not use the event.
 */
package net.dranono.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import net.dranono.app.AppSettings;

/**
 * Stores the tray icon flag directly in current settings. Cancel or close reverts it.
 */
final class TrayIconListener implements ActionListener {

	TrayIconListener(OptionsPanel optionsPanel) {
		
		generalPanel = optionsPanel;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		AppSettings.getCurrent().setTrayIcon(generalPanel.trayIconCheckBox.isSelected());
	}

	private OptionsPanel generalPanel;

}
