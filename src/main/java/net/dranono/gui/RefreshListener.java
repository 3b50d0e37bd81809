/*
 * Forwards each action event from its button straight to Playback.refresh(), keeping no state of
 * its own.
 */
package net.dranono.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import net.dranono.app.Playback;

final class RefreshListener implements ActionListener {
	
	RefreshListener(SettingsPanel panel) {
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		Playback.refresh();
	}
}
