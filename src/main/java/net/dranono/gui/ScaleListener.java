/*
 * Combo listener on the General tab for the x1 to x3 scale. It reads the combo it was given rather
 * than a panel field and writes the one-based scale to current settings, so index 0 stores 1.
 */
package net.dranono.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

import net.dranono.app.AppSettings;

/**
 * Stores the scale from the combo position, for example index 2 is stored as 3.
 */
final class ScaleListener implements ActionListener {

	ScaleListener(OptionsPanel optionsPanel, JComboBox combo) {
		
		this.combo = combo;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// Stored values start at 1, combo indices at 0.
		AppSettings.getCurrent().setScale(combo.getSelectedIndex() + 1);

	}

	private final JComboBox combo;


}
