/*
 * Unlike the other listeners in this package, it holds no panel and never calls AppSettings. It is
 * built with a Settings object and the check box itself, both final and set once. Each click
 * copies the box's selection into that object, so nothing else changes until other code reads it.
 */
package net.dranono.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

import net.dranono.app.Settings;

/**
 * Writes the General tab's wake-screen box into the settings window's working settings only; Save
 * decides whether the current settings follow.
 */
final class WakeScreenListener implements ActionListener {

	/**
	 * The settings window's working settings.
	 */
	private final Settings settings;

	/**
	 * The wake-screen box.
	 */
	private final JCheckBox checkBox;

	/**
	 * Keeps the working settings and the box.
	 * @param settings the settings window's working settings
	 * @param checkBox the wake-screen box
	 */
	WakeScreenListener(Settings settings, JCheckBox checkBox) {
		this.settings = settings;
		this.checkBox = checkBox;
	}

	/**
	 * Stores the box's state in the working settings.
	 * @param e the action event
	 */
	@Override
	public final void actionPerformed(ActionEvent e) {
		settings.setWakeScreen(checkBox.isSelected());
	}
}
