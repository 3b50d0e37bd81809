/*
 * Forwards each action event from its button to Playback.resume(), keeping no state.
 */
package net.dranono.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import net.dranono.app.Playback;

final class ResumeListener implements ActionListener {

	ResumeListener(SettingsPanel panel) {
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		Playback.resume();
	}
}
