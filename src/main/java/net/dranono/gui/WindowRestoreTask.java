/*
 * Shows the settings frame, switches always-on-top on and then off to bring it forward, and
 * restores it from minimised; a denied always-on-top call is ignored.
 */
package net.dranono.gui;

import java.awt.Frame;

final class WindowRestoreTask implements Runnable {

	@Override
	public final void run() {
		SettingsFrame.instance.setVisible(true);
		try {
			SettingsFrame.instance.setAlwaysOnTop(true);
		} catch (java.lang.SecurityException e) {
		}
		try {
			SettingsFrame.instance.setAlwaysOnTop(false);
		} catch (java.lang.SecurityException e) {
		}
		SettingsFrame.instance.setState(Frame.NORMAL);
	}
}
