/*
 * Reads the settings and sets the Swing default font. It then starts the tray support, shows the
 * main window and starts the station engine, and it starts the data server only when the settings
 * file names a port.
 */
package net.dranono.app;

import java.awt.Font;
import java.awt.Frame;
import java.util.Enumeration;

import javax.swing.UIManager;
import javax.swing.plaf.FontUIResource;

import net.dranono.seismic.PlaybackControl;
import net.dranono.ui.DataRefresher;

/**
 * Starts the program: settings, default font, main window with its map (minimized when so set),
 * tray icon, station engine and, when a port is set, the data server.
 */
public final class Main {

	/**
	 * Starts the program.
	 *
	 * @param args Not used.
	 */
	public static void main(String[] args) {
		Settings settings = AppSettings.getInstance();
		// Font mode 0 uses the M+ 2p family, any other mode the configured font.
		setDefaultFont(new FontUIResource(settings.getFontMode() == 0 ? "M+ 2p" : settings.getFontName(), Font.BOLD, 12));
		TraySupport.start();
		// The window is built after the font default is set, because Swing components take their
		// font from the UI defaults when they are created.
		DataRefresher window = new DataRefresher();
		window.setVisible(true);
		if (settings.isStartMinimized())
			window.setState(Frame.ICONIFIED);
		PlaybackControl.start();
		if (settings.getDataServerPort() != null)
			ServerControl.start();
	}

	/**
	 * Makes a font the default of every Swing component.
	 *
	 * @param font The font.
	 */
	public static void setDefaultFont(FontUIResource font) {
		Enumeration<Object> keys = UIManager.getDefaults().keys();
		while (keys.hasMoreElements()) {
			Object key = keys.nextElement();
			// Only entries that hold a FontUIResource are replaced, so fonts stored as other
			// values stay as they are.
			if (UIManager.get(key) instanceof FontUIResource)
				UIManager.put(key, font);
		}
	}
}
