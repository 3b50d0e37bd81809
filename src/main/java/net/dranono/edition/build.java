package net.dranono.edition;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The edition of this build, read once from the version resource that ships with the program.
 */
public class build {

	private static final String EDITION = readEdition();

	private static String readEdition() {
		Properties p = new Properties();
		try (InputStream in = build.class.getResourceAsStream("/version.properties")) {
			if (in != null) {
				p.load(in);
			}
		} catch (IOException e) {
			System.err.println("Could not read version.properties: " + e);
		}
		return p.getProperty("edition", "standard").trim();
	}

	/**
	 * Returns whether this is a full build.
	 */
	public static boolean isFullBuild() {
		return EDITION.equals("full");
	}

	/**
	 * Returns whether this is a beta build.
	 */
	public static boolean isBetaBuild() {
		return EDITION.equals("beta");
	}
}
