package net.dranono.seismic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.util.Date;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import net.dranono.app.AppSettings;
import net.dranono.app.Settings;

/**
 * The station engine reading monitor images (J3) and the rules it rests on.
 */
class PlaybackControlTest {

	/** A white 352x400 monitor image with every station painted at the given intensity. */
	static BufferedImage image(float intensity) {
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
				if (w.isShowing() && ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane) {
					alerts++;
					w.dispose();
				}
			}
			assertEquals(2, alerts);
		} finally {
			AppSettings.setCurrent(AppSettings.getStored());
		}
	}

	@Test
	void shakingStationWithNoShakingNeighbourIsMuted() {
		new NeighborCalculator().run();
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

	@Test
	void coloursReadBackToTheIntensityTheyStandFor() {
		for (float v = -3f; v <= 7f; v += 0.05f) {
			float read = PlaybackControl.intensityForColor(ColorScale.colorForIntensity(v).getRGB());
			assertEquals(Math.max(v, -2.964f), read, 10f / 278f / 2 + 1e-4f);
		}
		// Index 0 (above 7) reads as 7, the lowest index as about -2.96.
		assertEquals(7f, PlaybackControl.intensityForColor(ColorScale.colorForIntensity(9f).getRGB()));
		assertEquals(10f / 278f - 3f, PlaybackControl.intensityForColor(ColorScale.colorForIntensity(-5f).getRGB()), 1e-5f);
		assertTrue(Float.isNaN(PlaybackControl.intensityForColor(Color.WHITE.getRGB())));
		assertTrue(Float.isNaN(PlaybackControl.intensityForColor(0x000000)));
	}

	@Test
	void levelsFollowTheJmaClasses() {
		float[] from = { -3f, 0.5f, 1.5f, 2.5f, 3.5f, 4.5f, 5.0f, 5.5f, 6.0f, 6.5f };
		for (int level = 0; level < from.length; level++) {
			assertEquals(level, PlaybackControl.levelOf(from[level]));
			assertEquals(Math.max(level - 1, 0), PlaybackControl.levelOf(from[level] - 0.01f));
		}
		assertEquals(9, PlaybackControl.levelOf(7.04f));
	}

	@Test
	void stateFollowsTheFetchOutcome() {
		Date second = new Date(1_700_000_000_000L);
		assertTrue(PlaybackControl.isIdle());
		PlaybackControl.show(second, null, false);
		assertTrue(PlaybackControl.isDisconnected());
		PlaybackControl.show(second, image(2f), false);
		assertEquals(1, PlaybackControl.getState());
		assertEquals(second, PlaybackControl.getTime());
		PlaybackControl.show(new Date(second.getTime() + 1000), null, false);
		assertTrue(PlaybackControl.isDisconnected());
		assertEquals(second, PlaybackControl.getTime());
		assertEquals(2, station("仙台").getLevel());

		PlaybackControl.setTimeShift(10);
		PlaybackControl.show(second, image(2f), false);
		assertTrue(PlaybackControl.isPlaying());
		PlaybackControl.stop();
		PlaybackControl.playLocal(second, 5);
		PlaybackControl.show(second, null, true);
		assertTrue(PlaybackControl.isPlaying());
	}
}
