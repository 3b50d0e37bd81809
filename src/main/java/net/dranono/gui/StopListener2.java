package net.dranono.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import net.dranono.app.Playback;

/**
 * Button handler that calls Playback.stop and keeps no panel reference.
 */
final class StopListener2 implements ActionListener {

	StopListener2(SettingsPanel panel) {
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		Playback.stop();
	}
}
