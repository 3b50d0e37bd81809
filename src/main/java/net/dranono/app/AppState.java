package net.dranono.app;

import java.awt.Frame;
import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Properties;

/**
 * The main window's remembered state (position, size, state, side panel), kept in
 * {@code windowSettings.properties} in the settings folder.
 */
public class AppState {

	private static final String STATE_FILE = "windowSettings.properties";

	private static Preferences preferences;

	static {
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
		File file = new File(AppSettings.getSettingsDirectory(), STATE_FILE);
		Properties p = new Properties();
		if (file.isFile()) {
			try (Reader in = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
				p.load(in);
			} catch (IOException | IllegalArgumentException e) {
				System.err.println("Could not read " + file + ", using defaults: " + e);
				p.clear();
			}
		}
		preferences = new Preferences(p);
	}

	/**
	 * Writes the window preferences to the window settings file.
	 */
	public static void save() {
		File file = new File(AppSettings.getSettingsDirectory(), STATE_FILE);
		file.getParentFile().mkdirs();
		try (Writer out = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) {
			preferences.toProperties().store(out, "Window settings");
		} catch (IOException e) {
			System.err.println("Could not save " + file + ": " + e);
		}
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
			windowX = readInt(p, "windowX", windowX);
			windowY = readInt(p, "windowY", windowY);
			windowWidth = readInt(p, "windowWidth", windowWidth);
			windowHeight = readInt(p, "windowHeight", windowHeight);
			windowState = readInt(p, "windowState", windowState);
			panelVisible = Boolean.parseBoolean(p.getProperty("panelVisible", String.valueOf(panelVisible)).trim());
		}

		private Properties toProperties() {
			Properties p = new Properties();
			p.setProperty("windowX", String.valueOf(windowX));
			p.setProperty("windowY", String.valueOf(windowY));
			p.setProperty("windowWidth", String.valueOf(windowWidth));
			p.setProperty("windowHeight", String.valueOf(windowHeight));
			p.setProperty("windowState", String.valueOf(windowState));
			p.setProperty("panelVisible", String.valueOf(panelVisible));
			return p;
		}

		private static int readInt(Properties p, String key, int value) {
			try {
				return Integer.parseInt(p.getProperty(key, String.valueOf(value)).trim());
			} catch (NumberFormatException e) {
				return value;
			}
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
