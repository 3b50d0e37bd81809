/*
 * Puts an icon in the system tray whose Exit item calls Application.exit and whose click calls
 * DataRefresher.showWindow, and sends warnings either to that icon or to a non-modal option-pane
 * dialog. start must run first: isActive and notify only see the icon through the static field,
 * which start sets after the tray has accepted it.
 */
package net.dranono.app;

import java.awt.AWTException;
import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.SystemTray;
import java.awt.TrayIcon;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import net.dranono.core.Application;
import net.dranono.ui.DataRefresher;

/**
 * The system tray icon: clicking it shows the main window again, its menu exits the program, and
 * it shows notifications. Shown only when the tray setting is on and the system has a tray.
 */
public final class TraySupport {

	/** The icon in the tray, or null when there is none. */
	private static TrayIcon icon;

	/**
	 * Tells whether the tray icon is shown, so closing the main window only hides it.
	 *
	 * @return True when the icon is in the tray.
	 */
	public static boolean isActive() {
		return icon != null;
	}

	/**
	 * Puts the icon in the tray when the tray setting is on and the system has a tray.
	 */
	public static void start() {
		// Either the setting being off or no tray support leaves icon null, so isActive answers
		// false and notify falls back to dialogs.
		if (!AppSettings.getInstance().isTrayIcon() || !SystemTray.isSupported())
			return;
		PopupMenu menu = new PopupMenu();
		MenuItem exit = new MenuItem("Exit");
		exit.addActionListener(event -> Application.exit());
		menu.add(exit);
		TrayIcon trayIcon = new TrayIcon(new ImageIcon(TraySupport.class.getResource("/icon.png")).getImage(),
				"DranoNo", menu);
		trayIcon.setImageAutoSize(true);
		trayIcon.addActionListener(event -> DataRefresher.showWindow());
		try {
			SystemTray.getSystemTray().add(trayIcon);
			// Assigned only after add succeeds, so icon is non-null exactly when it is really in
			// the tray; a failed add behaves as if there were no tray.
			icon = trayIcon;
		} catch (AWTException e) {
			System.err.println("Could not add the tray icon: " + e);
		}
	}

	/**
	 * Shows a notification: the tray icon's message where the icon is shown, else a message
	 * window that does not hold up the program.
	 *
	 * @param text The message.
	 */
	public static void notify(String text) {
		if (icon != null) {
			icon.displayMessage("DranoNo", text, TrayIcon.MessageType.WARNING);
			return;
		}
		// The dialog is built and shown on the event dispatch thread, whatever thread calls
		// notify.
		SwingUtilities.invokeLater(() -> {
			JDialog dialog = new JOptionPane(text, JOptionPane.WARNING_MESSAGE).createDialog("DranoNo");
			// Non-modal, so setVisible returns at once instead of blocking the event thread until
			// the user closes the window.
			dialog.setModal(false);
			dialog.setVisible(true);
		});
	}
}
