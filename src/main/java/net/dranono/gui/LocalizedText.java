/*
 * Both tables are loaded once, when the class initialises. get picks a table by the language read
 * from settings on every call, so a language change applies to every text fetched afterwards.
 */
package net.dranono.gui;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import net.dranono.app.AppSettings;

/**
 * User interface texts in the language of the current settings (0 Japanese, 1 English), read
 * from the UTF-8 tables {@code strings_ja.properties} and {@code strings_en.properties}.
 */
public final class LocalizedText {

	private static final Properties JAPANESE = readTable("strings_ja.properties");
	private static final Properties ENGLISH = readTable("strings_en.properties");

	/**
	 * An IOException is reported on standard error, and the table is returned as far as it was
	 * filled; try-with-resources closes the stream.
	 */
	private static Properties readTable(String name) {
		Properties p = new Properties();
		try (InputStream in = LocalizedText.class.getResourceAsStream("/" + name)) {
			p.load(new InputStreamReader(in, StandardCharsets.UTF_8));
		} catch (IOException e) {
			System.err.println("Could not read " + name + ": " + e);
		}
		return p;
	}

	/**
	 * Returns the text for the key in the current language.
	 */
	public static String get(String key) {
		// Language 1 selects English, and every other value, not only 0, selects Japanese. A key
		// missing from the table gives null.
		Properties table = AppSettings.getInstance().getLanguage() == 1 ? ENGLISH : JAPANESE;
		return table.getProperty(key);
	}

	/**
	 * Returns the list for the key in the current language (entries separated by '|').
	 */
	public static String[] getArray(String key) {
		// The bar is escaped because split takes a regex: "a|b|c" gives three entries, and
		// trailing empty entries are dropped.
		return get(key).split("\\|");
	}
}
