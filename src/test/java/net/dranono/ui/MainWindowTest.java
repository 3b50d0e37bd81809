package net.dranono.ui;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.dranono.app.AppState;
import net.dranono.app.Main;
import net.dranono.app.MainTest;

/**
 * J2: the arrow button hides and shows the side panel (click, Enter, Space); the position the move
 * listener stores and the panel state come back at the next start.
 */
class MainWindowTest {

	/**
	 * Child JVM: "first" toggles the panel and moves the window, "second" reports what came back;
	 * both then close the window.
	 */
	public static void main(String[] args) throws Exception {
		// MouseEvent's class initialiser takes the toolkit lock: run it before any window exists.
		Class.forName(MouseEvent.class.getName());
		Main.main(new String[0]);
		DataRefresher window = DataRefresher.instance;
		while (!window.isShowing())
			Thread.sleep(100);
		if (args[0].equals("first")) {
			EventQueue.invokeAndWait(() -> {
				ArrowButton arrow = null;
				for (Component c : window.overlayPane.getComponents())
					if (c instanceof ArrowButton)
						arrow = (ArrowButton) c;
				arrow.dispatchEvent(new MouseEvent(arrow, MouseEvent.MOUSE_RELEASED, 0, 0, 1, 1, 1, false));
				System.out.println("click " + AppState.getPreferences().isPanelVisible() + " " + arrow.arrowIndex);
				arrow.dispatchEvent(new KeyEvent(arrow, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n'));
				arrow.dispatchEvent(new KeyEvent(arrow, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_SPACE, ' '));
				System.out.println("keys " + AppState.getPreferences().isPanelVisible() + " " + arrow.arrowIndex);
				window.setLocation(140, 90);
			});
			while (AppState.getPreferences().getWindowX() != 140 || AppState.getPreferences().getWindowY() != 90)
				Thread.sleep(100);
		} else {
			System.out.println("back at " + window.getX() + "," + window.getY() + " panel "
					+ AppState.getPreferences().isPanelVisible());
		}
		Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING));
		Thread.sleep(20000);
		Runtime.getRuntime().halt(2);
	}

	@Test
	void arrowTogglesThePanelAndBoundsComeBack(@TempDir Path dir) throws Exception {
		String first = MainTest.run(dir, MainWindowTest.class, "first");
		assertTrue(first.contains("click false 1"), first);
		// Enter shows the panel again, Space hides it again.
		assertTrue(first.contains("keys false 1"), first);
		assertTrue(first.endsWith("exit 0"), first);
		String second = MainTest.run(dir, MainWindowTest.class, "second");
		assertTrue(second.contains("back at 140,90 panel false"), second);
	}
}
