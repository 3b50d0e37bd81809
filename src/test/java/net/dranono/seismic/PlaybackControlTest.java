/*
 * Checks how PlaybackControl turns a monitor image into station readings: each station's pixel
 * colour maps back to an intensity and a level, and the stations are sorted into level buckets and
 * position lists for the maps. The helpers paint every station through ColorScale on a white
 * 352x400 image, so a test changes only the stations it names. Each test stops and resets the
 * engine afterwards.
 */
package net.dranono.seismic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.EventQueue;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Date;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import net.dranono.app.AppSettings;
import net.dranono.app.Settings;

/**
 * The station engine reading monitor images and the rules it rests on.
 */
class PlaybackControlTest {

	/** A white 352x400 monitor image with every station painted at the given intensity. */
	static BufferedImage image(float intensity) {
		// White fills the image, so only station pixels carry scale colours; a station left white
		// counts as not reporting, as 東京 does below.
		BufferedImage image = new BufferedImage(352, 400, BufferedImage.TYPE_INT_RGB);
		for (int x = 0; x < 352; x++) {
			for (int y = 0; y < 400; y++) {
				image.setRGB(x, y, 0xFFFFFF);
			}
		}
		for (Station s : PlaybackControl.getStations()) {
			paint(image, s.getName(), intensity);
		}
		return image;
	}

	static void paint(BufferedImage image, String name, float intensity) {
		Station s = station(name);
		image.setRGB(s.getX(), s.getY(), ColorScale.colorForIntensity(intensity).getRGB());
	}

	static Station station(String name) {
		return PlaybackControl.getStations().stream().filter(s -> s.getName().equals(name)).findFirst().get();
	}

	@AfterEach
	void tearDown() {
		PlaybackControl.stop();
		PlaybackControl.reset();
	}

	@Test
	void readsStationColoursIntoIntensitiesLevelsAndLists() {
		PlaybackControl.read(image(-1f));
		BufferedImage image = image(-1f);
		paint(image, "仙台", 5.2f);
		paint(image, "石巻", 4.0f);
		paint(image, "福島", 0.8f);
		image.setRGB(station("東京").getX(), station("東京").getY(), 0xFFFFFF);
		PlaybackControl.read(image);

		Station sendai = station("仙台");
		// 5.2 must come back within 0.02 and fall in level 6, while 4.0 gives level 4 and 0.8
		// gives level 1.
		assertEquals(5.2f, sendai.getIntensity(), 0.02f);
		assertEquals(6, sendai.getLevel());
		assertTrue(sendai.isTriggered());
		assertEquals(4, station("石巻").getLevel());
		assertEquals(1, station("福島").getLevel());
		assertEquals(-1f, station("札幌").getIntensity(), 0.02f);
		assertEquals(0, station("札幌").getLevel());
		assertFalse(station("札幌").isTriggered());
		assertFalse(station("東京").isActive());
		assertTrue(Float.isNaN(station("東京").getIntensity()));

		// Buckets run from the top level down, with level n at index 9 - n: level 6 sits at 3 and
		// level 0 at 9, which stays empty although most stations are at level 0.
		List buckets = PlaybackControl.getBuckets().getBuckets();
		assertEquals("仙台", ((Label) ((List) buckets.get(9 - 6)).get(0)).getText());
		assertEquals("石巻", ((Label) ((List) buckets.get(9 - 4)).get(0)).getText());
		assertEquals("福島", ((Label) ((List) buckets.get(9 - 1)).get(0)).getText());
		assertTrue(((List) buckets.get(9)).isEmpty());
		assertEquals(3, PlaybackControl.getActivePositions().size());
		// The maps move to the shaking stations, or, with that off, show every reporting one.
		assertEquals(PlaybackControl.getActivePositions(), PlaybackControl.getBasePositions());
		AppSettings.getCurrent().setFocusOnShaking(false);
		PlaybackControl.read(image);
		AppSettings.getCurrent().setFocusOnShaking(true);
		// With focus off, the base positions hold every reporting station, which is all of them
		// except the whitened 東京.
		assertEquals(PlaybackControl.getStations().size() - 1, PlaybackControl.getBasePositions().size());
	}

	@Test
	void shakingAlertComesOncePerEpisodeAtTheChosenLevelWithTheAlertOn() throws Exception {
		Settings settings = AppSettings.getCurrent();
		settings.setShakingNotification(true);
		// Level 3 or more.
		settings.setAlertLevel(2);
		Date second = new Date();
		try {
			// These two frames come while the alert is still off, so they must raise no dialog
			// even though one is at level 4.
			PlaybackControl.show(second, image(4f), false);
			PlaybackControl.show(second, image(-1f), false);
			settings.setShakingAlert(true);
			for (float intensity : new float[] { 2f, 4f, 5f, -1f, 3f }) {
				PlaybackControl.show(second, image(intensity), false);
			}
			// Level 2 is below, 4 starts the first episode, 5 continues it, 3 after quiet starts the next.
			EventQueue.invokeAndWait(() -> { });
			int alerts = 0;
			for (Window w : Window.getWindows()) {
				if (w instanceof JDialog && w.isShowing()
						&& ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane) {
					alerts++;
					w.dispose();
				}
			}
			assertEquals(2, alerts);
		} finally {
			// The settings were changed in memory only; restoring the stored ones keeps those
			// changes out of later tests.
			AppSettings.setCurrent(AppSettings.getStored());
		}
	}

	@Test
	void fetchThroughAProxyWhoseAnswersHoldNoImageGivesNoImage() throws Exception {
		try (ServerSocket proxy = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
			// Answers every connection with an empty 200 response; the loop ends when closing the
			// server socket makes accept throw.
			Thread answers = new Thread(() -> {
				while (true) {
					try (Socket s = proxy.accept()) {
						// The request's header ends with an empty line.
						for (int last = 0, c; last != 0x0D0A0D0A && (c = s.getInputStream().read()) != -1;) {
							// last keeps the last four bytes read, shifted in one at a time, so it
							// equals CR LF CR LF exactly when the blank line has arrived.
							last = last << 8 | c;
						}
						s.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 0\r\n\r\n".getBytes());
					} catch (IOException e) {
						return;
					}
				}
			});
			answers.start();
			// These are the JDK's HTTP proxy properties; finally clears them so later tests
			// connect directly.
			System.setProperty("http.proxyHost", proxy.getInetAddress().getHostAddress());
			System.setProperty("http.proxyPort", String.valueOf(proxy.getLocalPort()));
			ImageFetcher fetcher = new ImageFetcher(ImageSource.hostName(0), 0);
			String path = ImageSource.imagePath(new Date(), ImageSource.zoneOf(0), MapType.jma_s);
			// The first fetch connects; the next read nothing and connect again.
			for (int i = 0; i < 3; i++) {
				assertNull(fetcher.fetchImage(path));
			}
		} finally {
			System.clearProperty("http.proxyHost");
			System.clearProperty("http.proxyPort");
		}
	}

	@Test
	void shakingStationWithNoShakingNeighbourIsMuted() {
		new NeighborCalculator().run();
		// The flag is set by hand here and cleared again in finally, together with the neighbour
		// data.
		PlaybackControl.neighborStatus.computed = true;
		try {
			BufferedImage image = image(-1f);
			paint(image, "旭川", 3f);
			PlaybackControl.read(image);
			assertTrue(station("旭川").isMuted());
			assertTrue(PlaybackControl.getActivePositions().isEmpty());
			// Its nearest neighbour shakes too.
			paint(image, "札幌", 3f);
			PlaybackControl.read(image);
			assertFalse(station("旭川").isMuted());
			assertEquals(2, PlaybackControl.getActivePositions().size());
		} finally {
			PlaybackControl.neighborStatus.computed = false;
			PlaybackControl.resetNeighbors();
		}
	}
}
