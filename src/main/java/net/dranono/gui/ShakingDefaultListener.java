/*
 * Plays the alert sample on every click of the default preview; the selection state is ignored and
 * the panel passed in is not kept.
 */
package net.dranono.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import net.dranono.app.Playback;

/**
 * Only plays the sample through Playback; it changes no setting.
 */
final class ShakingDefaultListener implements ActionListener {

	ShakingDefaultListener(SettingsPanel settingsPanel) {
		
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		Playback.playSample();

	}

}
