/*
 * Listener for the General tab's map-labels box. It reaches both the box and the settings window
 * through the panel's package fields, and it writes the flag before it calls refreshMap.
 */
package net.dranono.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import net.dranono.app.AppSettings;

/**
 * Stores the map-label flag, then redraws the map right away so the change shows.
 */
final class MapLabelsListener implements ActionListener {

	MapLabelsListener(OptionsPanel optionsPanel) {
		
		generalPanel = optionsPanel;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		AppSettings.getCurrent().setMapLabels(generalPanel.mapLabelsCheckBox.isSelected());
		generalPanel.frame.refreshMap();
	}

	private OptionsPanel generalPanel;

}
