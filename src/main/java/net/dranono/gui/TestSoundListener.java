/*
 * Calls Playback.play(4) on every click, whatever state any control is in; the OptionsPanel
 * argument is discarded.
 */
package net.dranono.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import net.dranono.app.Playback;

/**
 * Only calls Playback.play with 4; it changes no setting.
 */
final class TestSoundListener implements ActionListener {

	TestSoundListener(OptionsPanel optionsPanel) {
		
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		Playback.play(4);

	}

}
