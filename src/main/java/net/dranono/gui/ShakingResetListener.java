package net.dranono.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import net.dranono.app.Playback;

/**
 * Only plays the sample through Playback; it changes no setting.
 */
final class ShakingResetListener implements ActionListener {

	ShakingResetListener(SettingsPanel settingsPanel) {
		
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		Playback.playSample();

	}

}
