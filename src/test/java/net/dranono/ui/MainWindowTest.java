/*
 * Starts the whole program in child JVMs through MainTest.run and checks what they print. main is
 * the child's entry point: it waits for the main window, carries out the step its argument names
 * on the event thread, prints the result and closes the window. Both runs of the first test share
 * one temporary folder, so the second run reads what the first one stored.
 */
package net.dranono.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.dranono.app.AppState;
import net.dranono.app.Main;
import net.dranono.app.MainTest;

/**
 * The arrow button hides and shows the side panel (click, Enter, Space); the position the move
 * listener stores and the panel state come back at the next start; each display mode shows its maps
 * in equal halves.
 */
class MainWindowTest {

	/**
	 * Child JVM: "first" toggles the panel and moves the window, "second" reports what came back,
	 * "modes" reports the maps' heights in each display mode; all then close the window.
	 */
	public static void main(String[] args) throws Exception {
		// MouseEvent's class initialiser takes the toolkit lock: run it before any window exists.
		Class.forName(MouseEvent.class.getName());
		// The window may not be showing yet when Main.main returns, so the loop below polls every
		// 100 ms.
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
				// The test expects one mouse release to hide the panel and leave arrowIndex at 1.
				arrow.dispatchEvent(new MouseEvent(arrow, MouseEvent.MOUSE_RELEASED, 0, 0, 1, 1, 1, false));
				System.out.println("click " + AppState.getPreferences().isPanelVisible() + " " + arrow.arrowIndex);
				// Enter acts on key press and Space on key release; one after the other they show
				// the panel and hide it again.
				arrow.dispatchEvent(new KeyEvent(arrow, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n'));
				arrow.dispatchEvent(new KeyEvent(arrow, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_SPACE, ' '));
				System.out.println("keys " + AppState.getPreferences().isPanelVisible() + " " + arrow.arrowIndex);
				window.setLocation(140, 90);
			});
			// The move listener stores the position outside this call, so the loop waits until
			// 140,90 is in the preferences before closing.
			while (AppState.getPreferences().getWindowX() != 140 || AppState.getPreferences().getWindowY() != 90)
				Thread.sleep(100);
		} else if (args[0].equals("modes")) {
			// Each display mode from little on, then full again: the heights of the showing maps.
			for (int mode : new int[] { 1, 2, 0 }) {
				EventQueue.invokeAndWait(() -> DataRefresher.setDisplayMode(mode));
				// A second lets the layout settle before the heights are read on the event thread.
				Thread.sleep(1000);
				EventQueue.invokeAndWait(() -> System.out.println("mode " + mode + " " + height(window.upperPanel) + " "
						+ height(window.lowerPanel)));
			}
		} else {
			System.out.println("back at " + window.getX() + "," + window.getY() + " panel "
					+ AppState.getPreferences().isPanelVisible());
			// The side panel's icon panel: its icon stays inside the border.
			JComponent icon = (JComponent) ((Container) window.overlayPane.getComponent(0)).getComponent(0);
			System.out.println("icon inside " + SwingUtilities.calculateInnerArea(icon, null).contains(icon.getComponent(0).getBounds()));
		}
		// The close is posted the way a user's would be; if the JVM is still alive 20 seconds
		// later, halt ends it with code 2, so the run does not report exit 0.
		Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING));
		Thread.sleep(20000);
		Runtime.getRuntime().halt(2);
	}

	/**
	 * Height of a map, 0 when it is not showing.
	 */
	private static int height(Component map) {
		// A hidden component keeps its last size, so getHeight alone would not show that a map is
		// off.
		return map.isShowing() ? map.getHeight() : 0;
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
		assertTrue(second.contains("icon inside true"), second);
	}

	@Test
	void displayModesShowTheirMapsInEqualHalves(@TempDir Path dir) throws Exception {
		String output = MainTest.run(dir, MainWindowTest.class, "modes");
		Matcher mode = Pattern.compile("mode (\\d) (\\d+) (\\d+)").matcher(output);
		int modes = 0;
		for (; mode.find(); modes++) {
			int upper = Integer.parseInt(mode.group(2));
			int lower = Integer.parseInt(mode.group(3));
			// Little shows the upper map only, the others both maps of equal height.
			assertTrue(upper > 0 && (mode.group(1).equals("1") ? lower == 0 : Math.abs(upper - lower) <= 1), output);
		}
		// Exactly three mode lines are expected, for modes 1, 2 and 0.
		assertEquals(3, modes, output);
	}
}
