/*
 * Runs AppSettings and AppState against the real settings files, deleting both and reloading
 * before and after every test so that defaults are the baseline. Reading a file's values goes
 * through reload, and save writes the current settings and makes them the stored ones. The reset
 * listeners of the shared SettingsFrame are called directly with a null event. Reset waits in a
 * modal confirmation dialog, so a Swing timer that answers it must be started before that listener
 * is called.
 */
package net.dranono.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.Timer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.dranono.app.AppSettings;
import net.dranono.app.AppState;
import net.dranono.ui.DataRefresher;

/**
 * The settings files: what they keep, what Reset and Reset window settings remove (through the
 * settings window's listeners, with the main window they restore), and the edition check. The
 * settings folder is relative to the test JVM's working directory (under target/).
 */
class SettingsRulesTest {

	private static final File SETTINGS = new File("settings/Settings.properties");
	private static final File WINDOW = new File("settings/windowSettings.properties");

	@BeforeAll
	static void mainWindow() {
		// DataRefresher.instance is static and may already exist from another test class in the
		// same JVM, so a window is created only when there is none.
		if (DataRefresher.instance == null) {
			new DataRefresher();
		}
	}

	@BeforeEach
	@AfterEach
	void clean() {
		// Deleting and then reloading makes the in-memory settings fall back to their defaults;
		// delete on a missing file just returns false.
		SETTINGS.delete();
		WINDOW.delete();
		AppSettings.reload();
		AppState.reload();
	}

	@Test
	void fileKeepsEveryValueAndMissingOnesTakeTheirDefaults() throws Exception {
		SETTINGS.getParentFile().mkdirs();
		// Only three keys are written, so every other value must come from the defaults, such as
		// the alert radius of 100 checked below. The colour is kept as an integer that must read
		// back as Color.RED.
		Files.writeString(SETTINGS.toPath(), "language=1\nbuttonForeground=16711680\ndataServerPort=5000\n");
		AppSettings.reload();
		assertEquals(1, AppSettings.getCurrent().getLanguage());
		assertEquals(Color.RED, AppSettings.getCurrent().getButtonForeground());
		assertEquals(100f, AppSettings.getCurrent().getAlertRadius());
		assertEquals("Settings", LocalizedText.get("settings"));
		AppSettings.getCurrent().setEew1NationalIndex((byte) 4);
		AppSettings.getCurrent().setOpacity(0.75f);
		// save stores the current values; the opacity set after it lives in memory only, so
		// getStored still gives 0.75 and the reload below drops the 0.5.
		AppSettings.save();
		AppSettings.getCurrent().setOpacity(0.5f);
		assertEquals(0.75f, AppSettings.getStored().getOpacity());
		AppSettings.reload();
		assertEquals(4, AppSettings.getCurrent().getEew1NationalIndex());
		assertEquals(0.75f, AppSettings.getCurrent().getOpacity());
		assertEquals("5000", AppSettings.getCurrent().getDataServerPort());
		assertEquals(Color.RED, AppSettings.getStored().getButtonForeground());
	}

	@Test
	void resetDeletesBothFilesAndRestoresDefaults() {
		AppSettings.getCurrent().setDataSource(2);
		AppSettings.save();
		AppState.getPreferences().setWindowWidth(640);
		AppState.save();
		// The listener blocks in its confirmation dialog until it is answered, so the answering
		// timer has to be running first.
		answerYesToNextDialog();
		new ResetAllListener(SettingsFrame.instance).actionPerformed(null);
		assertFalse(SETTINGS.exists());
		assertFalse(WINDOW.exists());
		assertEquals(0, AppSettings.getCurrent().getDataSource());
		assertEquals(0, AppSettings.getStored().getDataSource());
		assertEquals(1000, AppState.getPreferences().getWindowWidth());
		assertEquals(1000, DataRefresher.instance.getWidth());
	}

	@Test
	void resetWindowSettingsKeepsTheGeneralSettings() {
		AppSettings.getCurrent().setDataSource(1);
		AppSettings.save();
		AppState.getPreferences().setPanelVisible(false);
		AppState.save();
		// No dialog is answered here, so this listener must finish without asking; only the window
		// file goes, and the panel comes back visible.
		new ResetWindowListener(SettingsFrame.instance).actionPerformed(null);
		assertFalse(WINDOW.exists());
		assertTrue(SETTINGS.exists());
		assertTrue(AppState.getPreferences().isPanelVisible());
		AppSettings.reload();
		assertEquals(1, AppSettings.getCurrent().getDataSource());
	}

	@Test
	void eewTabKeepsTheFullBuildBoxesDisabled() {
		// The test resources put a version.properties with edition=full ahead of the program's.
		EewSettingsPanel panel = new EewSettingsPanel();
		assertFalse(panel.lowAccEewCheck.isEnabled());
		assertFalse(panel.forceDeepForecastCheck.isEnabled());
	}

	/** Presses Yes on the next option dialog once it shows. */
	private static void answerYesToNextDialog() {
		// Fires every 100 ms on the event thread until it meets a showing dialog whose content is
		// an option pane; setting the value to YES closes that dialog and hands the answer to the
		// waiting call.
		Timer timer = new Timer(100, null);
		timer.addActionListener(e -> {
			for (Window w : Window.getWindows()) {
				if (w instanceof JDialog && w.isShowing()
						&& ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane) {
					((JOptionPane) ((JDialog) w).getContentPane().getComponent(0)).setValue(JOptionPane.YES_OPTION);
					timer.stop();
				}
			}
		});
		timer.start();
	}
}
