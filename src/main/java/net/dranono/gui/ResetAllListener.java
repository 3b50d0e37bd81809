/*
 * After a yes/no confirmation, deletes both settings property files and restores the default font.
 * It then rebuilds from defaults, restoring windows, reloading settings and state, rebuilding
 * tabs, applying settings and layout, and restarting the session. It ends by reinitialising the
 * settings frame's components.
 */
package net.dranono.gui;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.plaf.FontUIResource;

import net.dranono.app.AppSettings;
import net.dranono.app.AppState;
import net.dranono.app.Main;
import net.dranono.session.Session;
import net.dranono.ui.DataRefresher;

final class ResetAllListener implements ActionListener {
	
    private SettingsFrame window;

    ResetAllListener(SettingsFrame window) {
    	this.window = window;
    }

	@Override
	public final void actionPerformed(ActionEvent event) {
		// A throwaway frame parents the modal dialog and is disposed as soon as the dialog
		// returns.
		JFrame checkWindow = new JFrame();
		int selectedOption = JOptionPane.showConfirmDialog(checkWindow, LocalizedText.get("resetMessage"), LocalizedText.get("reset"), JOptionPane.YES_NO_OPTION);
		checkWindow.dispose();
		// Any answer but YES_OPTION, including closing the dialog, leaves everything
		// untouched.
		if (selectedOption != JOptionPane.YES_OPTION) {
			return;
		}
		File file = new File(AppSettings.getSettingsDirectory() + "/Settings.properties");
		// File.delete() returns false instead of throwing when the file is absent, so a reset with
		// no saved files still goes ahead.
		file.delete();
		File windowSettingsFile = new File(AppSettings.getSettingsDirectory() + "/windowSettings.properties");
		windowSettingsFile.delete();

		Main.setDefaultFont(new FontUIResource("M+ 2p", Font.BOLD, 12));

		DataRefresher.restoreWindows();
		AppSettings.reload();
		AppState.reload();
		window.initTabs();
		DataRefresher.applySettings();
		DataRefresher.applyLayout();
		
		Session.restart();
		
		SettingsFrame.instance.initComponents();
	}
}
