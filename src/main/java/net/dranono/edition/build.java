/*
 * Both edition queries return a constant false, so any check of isFullBuild or isBetaBuild selects
 * neither the full nor the beta case.
 */
package net.dranono.edition;

/**
 * The edition of this build: the standard one, fixed here and read from no file, property or
 * setting.
 */
public class build {

	/**
	 * Returns whether this is a full build.
	 */
	public static boolean isFullBuild() {
		return false;
	}

	/**
	 * Returns whether this is a beta build.
	 */
	public static boolean isBetaBuild() {
		return false;
	}
}
