/*
 * Drives the Flashback and Time shift tabs through their listeners in the working folder, against
 * a database file made empty and a restarted session before each test. After each test the service
 * is stopped and the data and samples folders are deleted. The tests cover a failed and a repeated
 * download, local play and stop of one record, a time shift and the return to live, and reading
 * sample reports in turn.
 */
package net.dranono.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.Comparator;
import java.util.stream.Stream;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextArea;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.dranono.session.Session;
import net.dranono.service.QuakeService;

/**
 * Flashback tab (download, record list, local play, report samples) and Time shift tab, driven
 * through their listeners in the working folder.
 */
class FlashbackTabTest {

	static final Path DB = Paths.get("data/EQDataBase.txt");

	@BeforeEach
	void database() throws IOException {
		Files.createDirectories(DB.getParent());
		// An empty database makes the record count start at 0 and the first appended line the
		// first record.
		Files.write(DB, new byte[0]);
		Session.restart();
	}

	@AfterEach
	void clean() throws IOException {
		QuakeService.stop();
		for (String dir : new String[] { "data", "samples" }) {
			try (Stream<Path> s = Files.walk(Paths.get(dir))) {
				// Reverse order deletes files before their folders, since a folder must be empty
				// to be deleted.
				s.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
			} catch (java.nio.file.NoSuchFileException e) {
				// not made by this test
			}
		}
	}

	/** Appends a record line as DownloadTask does. */
	static void append(String line) throws IOException {
		// The newline comes first, so each record starts a line of its own after whatever the file
		// holds.
		Files.write(DB, ("\n" + line).getBytes(), StandardOpenOption.APPEND);
	}

	@Test
	void downloadMakesTheKindFoldersAndListsTheRecord() throws Exception {
		QuakeService.reload();
		SettingsFrame.instance.initTabs();
		// A wrong date shows an error and leaves the next download free to run.
		new DownloadListener(null, new JTextArea("x"), new JTextArea("1"), new JTextArea("Quake")).actionPerformed(null);
		Window error = null;
		// Waits up to 10 seconds for any showing dialog; with none, error stays null and dispose
		// fails the test.
		for (int i = 0; i < 100 && error == null; i++) {
			Thread.sleep(100);
			for (Window w : Window.getWindows()) {
				error = w instanceof JDialog && w.isShowing() ? w : error;
			}
		}
		error.dispose();
		// The failed task is joined first so the next download does not start while it still runs.
		DownloadManager.instance.task.join();
		DownloadListener download = new DownloadListener(null, new JTextArea("20261215100000"),
				new JTextArea("1"), new JTextArea("Quake"));
		// A second click before the first second is done starts no second download.
		download.actionPerformed(null);
		download.actionPerformed(null);
		DownloadManager.instance.task.join();
		// No host name resolves in tests: every fetch fails, the record is still written.
		assertEquals(1, QuakeService.getRecordCount());
		assertEquals("2026/12/15 10:00:00 Quake", QuakeService.getRecordName(0));
		// One folder per kind is made under the day of the timestamp, even though every fetch
		// fails.
		for (String kind : new String[] { "jma_s", "acmap_s", "eew_json", "eew", "abrspmx_s", "abrspmx_s_eew" }) {
			assertTrue(Files.isDirectory(Paths.get("data/20261215", kind)), kind);
		}
	}

	@Test
	void playLocalPlaysTheRecordAndStopEndsIt() throws IOException {
		Path dir = Files.createDirectories(Paths.get("data/20261215/jma_s"));
		BufferedImage white = new BufferedImage(352, 400, BufferedImage.TYPE_INT_RGB);
		for (int s = 0; s < 3; s++) {
			// Three frames whose names differ only in the last digit of the seconds, 0 to 2, for
			// the record appended below.
			ImageIO.write(white, "gif", dir.resolve("2026121510000" + s + ".jma_s.gif").toFile());
		}
		append("26,12,15,10,00,00,Three");
		StationPanel panel = new StationPanel();
		JButton stop = new JButton();
		new PlayLocalListener(panel, stop).actionPerformed(null);
		// Local play counts as both playing and replaying.
		assertTrue(QuakeService.isPlaying());
		assertTrue(QuakeService.isReplaying());
		new StopListener(panel, stop).actionPerformed(null);
		assertFalse(QuakeService.isPlaying());
		// Stop ends playback and disables the stop button it was given.
		assertFalse(stop.isEnabled());
	}

	@Test
	void replayShiftsTimeAndLiveReturns() {
		TimeShiftPanel panel = new TimeShiftPanel();
		// A slider at -30 gives a shift of 30 minutes, as the next assertion checks.
		panel.timeSlider.setValue(-30);
		new ReplayListener(panel).actionPerformed(null);
		assertEquals(30, QuakeService.getTimeShiftMinutes());
		assertTrue(QuakeService.isReplaying());
		assertTrue(panel.liveButton.isEnabled());
		new LiveListener(panel, new JLabel()).actionPerformed(null);
		assertFalse(QuakeService.isTimeShifted());
		assertFalse(QuakeService.isReplaying());
		// Returning to live ends both the shift and the replay and sets the slider back to 0.
		assertEquals(0, panel.timeSlider.getValue());
	}

	@Test
	void nextEarthquakeReadsSamplesInTurnAndStaysOnAMissingFile() throws IOException {
		Files.createDirectories(Paths.get("samples"));
		Files.writeString(Paths.get("samples/1.xml"), "<Report xmlns='http://xml.kishou.go.jp/jmaxml1/'><Body"
				+ " xmlns='http://xml.kishou.go.jp/jmaxml1/body/seismology1/'"
				+ " xmlns:jmx_eb='http://xml.kishou.go.jp/jmaxml1/elementBasis1/'><Earthquake><Hypocenter><Area>"
				+ "<jmx_eb:Coordinate>+38.1+142.9-40000/</jmx_eb:Coordinate></Area></Hypocenter>"
				+ "<jmx_eb:Magnitude>6.1</jmx_eb:Magnitude></Earthquake></Body></Report>");
		NextEarthquakeListener next = new NextEarthquakeListener(new StationPanel());
		// run is called directly, so the sample is read on this thread before the assertions;
		// sampleIndex then points at the next file, 2.
		new SampleLoaderThread(next).run();
		assertEquals(2, next.panel.sampleIndex);
		assertEquals(38.1, Session.getEvents().get(0).getLocation().getLatitude(), 1e-9);
		// The third number of the coordinate, -40000, is read as a depth of 40 km.
		assertEquals(40.0f, Session.getEvents().get(0).getDepth());
		assertEquals(6.1f, Session.getEvents().get(0).getMagnitude());
		assertNull(Session.getEvents().get(0).getOriginTime());
		assertEquals("M6.1 40km", Session.getEvents().get(0).getSummary());
		// Unknown magnitude and no depth: neither is shown.
		Files.writeString(Paths.get("samples/2.xml"), Files.readString(Paths.get("samples/1.xml"))
				.replace("+38.1+142.9-40000/", "+34.8+135.6/").replace("6.1", "NaN"));
		new SampleLoaderThread(next).run();
		// The newest event comes first in the session, so get(0) is now the second sample.
		assertEquals("", Session.getEvents().get(0).getSummary());
		// There is no samples/3.xml: the index stays at 3 and no event is added, leaving two.
		new SampleLoaderThread(next).run();
		assertEquals(3, next.panel.sampleIndex);
		assertEquals(2, Session.getEvents().size());
	}
}
