/*
 * Saves the window state through AppState before System.exit, because nothing runs after exit ends
 * the JVM.
 */
package net.dranono.core;

import net.dranono.app.AppState;

/**
 * Ends the program.
 */
public final class Application {

	/**
	 * Saves the main window's state (position, size, state, side panel) and ends the program.
	 */
	public static void exit() {
		AppState.save();
		System.exit(0);
	}
}
