/*
 * Calls Playback.stop on each click of the sound tab's stop button; the constructor takes the
 * panel but keeps nothing.
 */
package net.dranono.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import net.dranono.app.Playback;

/**
 * Button handler that calls Playback.stop and keeps no panel reference.
 */
final class StopSoundListener implements ActionListener {

	StopSoundListener(SettingsPanel panel) {
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		Playback.stop();
	}
}
