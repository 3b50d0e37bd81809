/*
 * Keeps the main window's position, size, extended state and panel flag in one Preferences object,
 * which is read when the class loads and written by save. Callers change the live object through
 * its setters and then call save. reload swaps in a new object, so a reference taken earlier keeps
 * its old values. Reading and writing go through AppSettings, which also loads the main settings
 * on first use.
 */
package net.dranono.app;

import java.awt.Frame;
import java.io.File;
import java.util.Properties;

/**
 * The main window's remembered state (position, size, state, side panel), kept in
 * {@code windowSettings.properties} in the settings folder.
 */
public class AppState {

	private static final String STATE_FILE = "windowSettings.properties";

	private static Preferences preferences;

	static {
		// Runs on the first use of AppState, so getPreferences has an object to return.
		reload();
	}

	/**
	 * Returns the window preferences.
	 */
	public static Preferences getPreferences() {
		return preferences;
	}

	/**
	 * Reads the window settings file again; values it lacks take their defaults.
	 */
	public static void reload() {
		// For example, a file holding only windowWidth=1200 gives a window 1200 wide with x 50, y
		// 50, height 700, normal state and the panel shown.
		preferences = new Preferences(AppSettings.readProperties(new File(AppSettings.getSettingsDirectory(), STATE_FILE)));
	}

	/**
	 * Writes the window preferences to the window settings file.
	 */
	public static void save() {
		AppSettings.writeProperties(new File(AppSettings.getSettingsDirectory(), STATE_FILE), preferences.toProperties(),
				"Window settings");
	}

	/**
	 * Main window position, size, extended state and side panel visibility.
	 */
	public static class Preferences {

		private int windowX = 50;
		private int windowY = 50;
		private int windowWidth = 1000;
		private int windowHeight = 700;
		private int windowState = Frame.NORMAL;
		private boolean panelVisible = true;

		private Preferences(Properties p) {
			// Field initializers run before this body, so each read falls back to the default
			// above. A value that is not a number makes Integer.parseInt throw
			// NumberFormatException out of the constructor.
			windowX = Settings.readInt(p, "windowX", windowX);
			windowY = Settings.readInt(p, "windowY", windowY);
			windowWidth = Settings.readInt(p, "windowWidth", windowWidth);
			windowHeight = Settings.readInt(p, "windowHeight", windowHeight);
			windowState = Settings.readInt(p, "windowState", windowState);
			// Any text other than true, in any letter case, reads as false; for example, yes gives
			// false.
			panelVisible = Settings.readBoolean(p, "panelVisible", panelVisible);
		}

		private Properties toProperties() {
			// All six keys are written every time, so a saved file always holds the full set.
			Properties p = new Properties();
			p.setProperty("windowX", String.valueOf(windowX));
			p.setProperty("windowY", String.valueOf(windowY));
			p.setProperty("windowWidth", String.valueOf(windowWidth));
			p.setProperty("windowHeight", String.valueOf(windowHeight));
			p.setProperty("windowState", String.valueOf(windowState));
			p.setProperty("panelVisible", String.valueOf(panelVisible));
			return p;
		}

		/**
		 * Returns the window's left edge on screen.
		 */
		public int getWindowX() {
			return windowX;
		}

		/**
		 * Sets the window's left edge on screen.
		 */
		public void setWindowX(int windowX) {
			// The new value reaches the file only at the next AppState.save.
			this.windowX = windowX;
		}

		/**
		 * Returns the window's top edge on screen.
		 */
		public int getWindowY() {
			return windowY;
		}

		/**
		 * Sets the window's top edge on screen.
		 */
		public void setWindowY(int windowY) {
			this.windowY = windowY;
		}

		/**
		 * Returns the window width.
		 */
		public int getWindowWidth() {
			return windowWidth;
		}

		/**
		 * Sets the window width.
		 */
		public void setWindowWidth(int windowWidth) {
			this.windowWidth = windowWidth;
		}

		/**
		 * Returns the window height.
		 */
		public int getWindowHeight() {
			return windowHeight;
		}

		/**
		 * Sets the window height.
		 */
		public void setWindowHeight(int windowHeight) {
			this.windowHeight = windowHeight;
		}

		/**
		 * Returns the window's extended state ({@link Frame#NORMAL}, {@link Frame#MAXIMIZED_BOTH}, ...).
		 */
		public int getWindowState() {
			return windowState;
		}

		/**
		 * Sets the window's extended state.
		 */
		public void setWindowState(int windowState) {
			this.windowState = windowState;
		}

		/**
		 * Returns whether the side panel is shown.
		 */
		public boolean isPanelVisible() {
			return panelVisible;
		}

		/**
		 * Sets whether the side panel is shown.
		 */
		public void setPanelVisible(boolean panelVisible) {
			this.panelVisible = panelVisible;
		}
	}
}
