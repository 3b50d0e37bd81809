/*
 * Builds the name-and-version text once, in the constructor: it loads the version resource through
 * AppSettings and keeps the joined string for getText.
 */
package net.dranono.app;

/**
 * What the map shows about the application: its name and version.
 */
public final class AppInfo {

	/** Name and version. */
	private final String text;

	/**
	 * Reads the version resource.
	 */
	public AppInfo() {
		AppSettings.loadVersionInfo();
		text = "DranoNo v" + AppSettings.getVersion();
	}

	/**
	 * Name and version, for example "DranoNo v1.0".
	 *
	 * @return The text to show.
	 */
	public String getText() {
		return text;
	}
}
