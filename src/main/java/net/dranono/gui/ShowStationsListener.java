/*
 * On each click, copies the show-stations box into AppSettings.getCurrent(). It reaches the box
 * through the SettingsPanel given at construction; the event is not used.
 */
package net.dranono.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import net.dranono.app.AppSettings;

/**
 * Stores the station display flag directly in current settings; Cancel or close reverts it.
 */
final class ShowStationsListener implements ActionListener {

	ShowStationsListener(SettingsPanel settingsPanel) {
		
		shakingPanel = settingsPanel;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		AppSettings.getCurrent().setShowStations(shakingPanel.stationsCheckBox.isSelected());
	}

	private SettingsPanel shakingPanel;

}
