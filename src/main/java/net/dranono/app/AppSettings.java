/*
 * Keeps two Settings objects in static fields that are filled when the class loads: current, which
 * the settings window edits, and stored, the copy last read or saved. save and reload each end
 * with separate copies, so edits to current never reach stored until the next save. The read and
 * write helpers also serve the window state file, and getVersion stays null until loadVersionInfo
 * has run.
 */
package net.dranono.app;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Properties;

/**
 * Holds the current settings (the live object the settings window writes into) and the stored
 * ones (as last saved in {@code settings/Settings.properties}, relative to the working directory).
 */
public class AppSettings {

	private static final String SETTINGS_DIRECTORY = "settings/";
	private static final String SETTINGS_FILE = "Settings.properties";

	private static Settings stored;
	private static Settings current;
	private static String version;

	static {
		// Runs on the first use of AppSettings, including a call made from AppState, so the
		// settings file has been read before any method returns.
		reload();
	}

	/**
	 * Returns the current settings, the same object as {@link #getCurrent()}.
	 */
	public static Settings getInstance() {
		return current;
	}

	/**
	 * Returns the current settings.
	 */
	public static Settings getCurrent() {
		return current;
	}

	/**
	 * Returns the settings as last saved or loaded.
	 */
	public static Settings getStored() {
		return stored;
	}

	/**
	 * Makes a copy of the given settings the current settings.
	 */
	public static void setCurrent(Settings settings) {
		// The argument is copied, so later edits to the caller's object do not reach current.
		current = new Settings(settings);
	}

	/**
	 * Returns the settings folder, relative to the working directory.
	 */
	public static String getSettingsDirectory() {
		return SETTINGS_DIRECTORY;
	}

	/**
	 * Writes the current settings to the settings file and keeps a copy of them as the stored
	 * settings.
	 */
	public static void save() {
		writeProperties(new File(SETTINGS_DIRECTORY, SETTINGS_FILE), current.toProperties(), "Settings");
		// stored is replaced even when the write failed, since writeProperties only prints its
		// error.
		stored = new Settings(current);
	}

	/**
	 * Reads the settings file again (defaults where it is missing) and makes a copy of it the
	 * current settings.
	 */
	public static void reload() {
		stored = new Settings(readProperties(new File(SETTINGS_DIRECTORY, SETTINGS_FILE)));
		current = new Settings(stored);
	}

	/**
	 * Reads a UTF-8 properties file of the settings folder; empty when the file is missing, so
	 * every value keeps its default.
	 */
	static Properties readProperties(File file) {
		Properties p = new Properties();
		// When the path is missing or is a directory, reading is skipped and the empty table is
		// returned.
		if (file.isFile()) {
			try (Reader in = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
				p.load(in);
			} catch (IOException e) {
				System.err.println("Could not read " + file + ": " + e);
			}
		}
		return p;
	}

	/**
	 * Writes a properties table as a UTF-8 file, creating the settings folder when needed.
	 */
	static void writeProperties(File file, Properties p, String comment) {
		// The parent is the settings folder, and mkdirs does nothing when it already exists; the
		// writer then replaces the whole file.
		file.getParentFile().mkdirs();
		try (Writer out = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) {
			p.store(out, comment);
		} catch (IOException e) {
			System.err.println("Could not save " + file + ": " + e);
		}
	}

	/**
	 * Reads the program version from the version resource.
	 */
	public static void loadVersionInfo() {
		Properties p = new Properties();
		try (InputStream in = AppSettings.class.getResourceAsStream("/version.properties")) {
			if (in != null) {
				// A missing resource leaves the table empty, so version becomes null.
				p.load(new InputStreamReader(in, StandardCharsets.UTF_8));
			}
		} catch (IOException e) {
			System.err.println("Could not read version.properties: " + e);
		}
		version = p.getProperty("version");
	}

	/**
	 * Returns the version read by {@link #loadVersionInfo()}.
	 */
	public static String getVersion() {
		return version;
	}
}
