/*
 * Runs the whole program in a child JVM and checks that it shows the map and ends cleanly when the
 * window is closed. The child's main starts Main, polls the component tree until a MapPanel shows
 * with a height, prints a marker and posts WINDOW_CLOSING. run starts that child with the test's
 * JRE and classpath in a temporary folder and returns its output followed by the exit code. The
 * test expects the marker, exit code 0 and the window settings file written under that folder.
 */
package net.dranono.app;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Toolkit;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.dranono.ui.DataRefresher;
import net.dranono.ui.MapPanel;

/**
 * The program starts through Main in its own JVM (under Xvfb), the main window shows with its
 * map, and closing it ends the program through Application.exit, which writes the window state.
 */
public class MainTest {

	/**
	 * Child JVM: starts the program, reports the shown map, then closes the main window.
	 */
	public static void main(String[] args) throws Exception {
		// Main.main can return before the window is built, so the tree is polled every 100 ms.
		Main.main(args);
		while (!showsMap(DataRefresher.instance))
			Thread.sleep(100);
		System.out.println("map shown");
		Toolkit.getDefaultToolkit().getSystemEventQueue()
				.postEvent(new WindowEvent(DataRefresher.instance, WindowEvent.WINDOW_CLOSING));
		// Reached only when closing did not end the JVM: halt skips shutdown hooks and gives code
		// 2, which fails the exit 0 check.
		Thread.sleep(20000);
		Runtime.getRuntime().halt(2);
	}

	/**
	 * Tells whether a map panel inside the container is showing with a size.
	 */
	private static boolean showsMap(Container container) {
		for (Component c : container.getComponents())
			if (c instanceof MapPanel && c.isShowing() && c.getHeight() > 0 || c instanceof Container && showsMap((Container) c))
				return true;
		return false;
	}

	/**
	 * Runs a main class in a child JVM in a folder where no host name resolves (one minute at most).
	 *
	 * @return The child's output and exit code.
	 */
	public static String run(Path dir, Class<?> mainClass, String arg) throws Exception {
		// An empty hosts file given to jdk.net.hosts.file leaves the child unable to resolve any
		// host name.
		Path hosts = Files.writeString(dir.resolve("hosts"), "");
		Path log = dir.resolve("log");
		// The working folder is the temporary folder, so every relative path the program writes
		// lands there.
		Process process = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
				"-Djdk.net.hosts.file=" + hosts, "-cp", System.getProperty("java.class.path"), mainClass.getName(), arg)
				.directory(dir.toFile()).redirectErrorStream(true).redirectOutput(log.toFile()).start();
		// After 60 seconds the child is killed, and its exit value is then no longer 0.
		if (!process.waitFor(60, TimeUnit.SECONDS))
			process.destroyForcibly().waitFor();
		// The exit code is appended last so the test can check it with endsWith.
		return Files.readString(log) + "exit " + process.exitValue();
	}

	@Test
	void startsShowsTheMapAndExitsOnClose(@TempDir Path dir) throws Exception {
		String output = run(dir, MainTest.class, "");
		assertTrue(output.contains("map shown"), output);
		assertTrue(output.endsWith("exit 0"), output);
		assertTrue(Files.isRegularFile(dir.resolve("settings/windowSettings.properties")));
	}
}
