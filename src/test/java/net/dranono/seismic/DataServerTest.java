/*
 * Starts ServerControl on a free port, feeds PlaybackControl a painted monitor image and reads one
 * published record on a loopback client. The record is a long time value, four floats the test
 * skips, then a float intensity and an int state for each station whose id is above 1. After each
 * test the settings, the added station and the engine state are put back.
 */
package net.dranono.seismic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.awt.image.BufferedImage;
import java.io.DataInputStream;
import java.io.IOException;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Properties;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import net.dranono.app.AppSettings;
import net.dranono.app.ServerControl;
import net.dranono.app.Settings;

/**
 * The data server: a local client gets a binary record each time the engine publishes.
 */
class DataServerTest {

	/**
	 * JUnit creates a new instance for each test, so this holds the settings that were current
	 * when that test began.
	 */
	private final Settings saved = AppSettings.getCurrent();

	/** Starts the data server on a free port set in the settings and returns the port. */
	int start() throws IOException {
		int port;
		// Binding port 0 lets the system pick a free port, which is released again before the
		// server binds it.
		try (ServerSocket s = new ServerSocket(0)) {
			port = s.getLocalPort();
		}
		Properties p = saved.toProperties();
		p.setProperty("dataServerPort", String.valueOf(port));
		AppSettings.setCurrent(new Settings(p));
		ServerControl.start();
		return port;
	}

	@AfterEach
	void tearDown() {
		ServerControl.stop();
		AppSettings.setCurrent(saved);
		PlaybackControl.getStations().removeIf(s -> s.getId() <= 1);
		PlaybackControl.reset();
	}

	@Test
	void clientGetsARecordOfTheDocumentedLayout() throws Exception {
		int port = start();
		// This extra station has id 1, so it must not appear in the record; the reading loop skips
		// it the same way.
		PlaybackControl.getStations().add(new Station(1, "除外", 35, 139, 0, 0));
		BufferedImage image = PlaybackControlTest.image(-1f);
		PlaybackControlTest.paint(image, "仙台", 5.2f);
		Station tokyo = PlaybackControlTest.station("東京");
		image.setRGB(tokyo.getX(), tokyo.getY(), 0xFFFFFF);
		PlaybackControl.read(image);
		// Muted after the read, so the record must give it state 0 together with its stored
		// intensity.
		PlaybackControlTest.station("札幌").setMuted(true);
		try (Socket client = new Socket(InetAddress.getLoopbackAddress(), port)) {
			DataInputStream in = new DataInputStream(client.getInputStream());
			// The sender waits for publish only once the client is accepted.
			for (int i = 0; i < 100 && in.available() == 0; i++) {
				ServerControl.publish(1_700_000_000_000L);
				Thread.sleep(50);
			}
			assertEquals(1_700_000_000_000L, in.readLong());
			for (int i = 0; i < 4; i++) {
				in.readFloat();
			}
			for (Station s : PlaybackControl.getStations()) {
				if (s.getId() <= 1) {
					continue;
				}
				float intensity = in.readFloat();
				int state = in.readInt();
				if (s.getName().equals("仙台")) {
					assertEquals(5.2f, intensity, 0.02f);
					// State 3 goes to the shaking station, 0 to the one that reports nothing and
					// to the muted one, and 1 to the quiet ones.
					assertEquals(3, state);
				} else if (s == tokyo || s.getName().equals("札幌")) {
					assertEquals(s.getIntensity(), intensity);
					assertEquals(0, state);
				} else {
					assertEquals(-1f, intensity, 0.02f);
					assertEquals(1, state);
				}
			}
			assertEquals(0, in.available());
		}
	}

	@Test
	void stoppedServerRefusesClients() throws Exception {
		int port = start();
		// A first connection shows the server was listening before it is stopped.
		new Socket(InetAddress.getLoopbackAddress(), port).close();
		ServerControl.stop();
		assertThrows(ConnectException.class, () -> new Socket(InetAddress.getLoopbackAddress(), port).close());
	}
}
