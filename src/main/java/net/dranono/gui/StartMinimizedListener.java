/*
 * On each click, copies the General tab's start-minimized box into AppSettings.getCurrent(). It
 * reaches the box through the OptionsPanel it was built with and does not use the event.
 */
package net.dranono.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import net.dranono.app.AppSettings;

/**
 * Writes straight to the current settings. Save keeps it; Cancel or close replaces it with
 * savedSettings.
 */
final class StartMinimizedListener implements ActionListener {

	StartMinimizedListener(OptionsPanel optionsPanel) {
		
		generalPanel = optionsPanel;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		AppSettings.getCurrent().setStartMinimized(generalPanel.startMinimizedCheckBox.isSelected());
	}

	private OptionsPanel generalPanel;

}
