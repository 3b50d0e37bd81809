/*
 * Deletes only the saved window settings file, leaving Settings.properties in place, then calls
 * DataRefresher.restoreWindows() and reloads AppState.
 */
package net.dranono.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import net.dranono.app.AppSettings;
import net.dranono.app.AppState;
import net.dranono.ui.DataRefresher;

final class ResetWindowListener implements ActionListener {

	ResetWindowListener(SettingsFrame window) {
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		File file = new File(AppSettings.getSettingsDirectory() + "/windowSettings.properties");
		file.delete();
		DataRefresher.restoreWindows();
		AppState.reload();
	}
}
