/*
 * Looks up each button sound through Playback's class loader under sounds/ and opens it with
 * AudioSystem, which throws when the data is not a supported audio format; closing releases the
 * stream.
 */
package net.dranono.gui;

import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.net.URL;

import javax.sound.sampled.AudioSystem;

import org.junit.jupiter.api.Test;

import net.dranono.app.Playback;

/**
 * The sound buttons play, through Playback, sample.wav (Shaking tab), 1.wav and 2.wav (EEW tab)
 * and 4.wav (General tab), and the shaking alert 0.wav. Each must be found where Playback looks and
 * decode as audio; no sound device is needed for that.
 */
class SoundButtonsTest {

	@Test
	void everyButtonSoundIsFoundWherePlaybackLooksAndDecodes() throws Exception {
		for (String name : new String[] { "sample.wav", "0.wav", "1.wav", "2.wav", "4.wav" }) {
			URL url = Playback.class.getClassLoader().getResource("sounds/" + name);
			assertNotNull(url, name);
			AudioSystem.getAudioInputStream(url).close();
		}
	}
}
