/*
 * All public methods lock the class and share two pieces of state: the cache of opened clips and
 * the clip started last. play and playSample go through start, which stops the previous clip,
 * opens or reuses the named one and rewinds it. stop, resume, reset and refresh work on that state
 * without opening anything.
 */
package net.dranono.app;

import java.io.IOException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.UnsupportedAudioFileException;

/**
 * Sound player. Sounds are the resources sounds/&lt;n&gt;.wav (0 shaking, 1 EEW1, 2 EEW2, 3 earthquake
 * report, 4 notification) and sounds/sample.wav. Each is opened once as a Clip and kept; one sound
 * plays at a time. Where the machine has no sound device, opening fails: that is printed and the
 * call returns without sound.
 */
public final class Playback {

	/**
	 * Opened clips by resource name.
	 */
	private static final Map<String, Clip> clips = new HashMap<>();

	/**
	 * The clip started last, or null.
	 */
	private static Clip current;

	/**
	 * Plays sound n from the start, stopping the sound that plays.
	 * @param n sound number (0 shaking, 1 EEW1, 2 EEW2, 3 earthquake report, 4 notification)
	 */
	public static synchronized void play(int n) {
		// For example, play(2) asks for the resource sounds/2.wav.
		start(n + ".wav");
	}

	/**
	 * Plays the sample sound from the start, stopping the sound that plays.
	 */
	public static synchronized void playSample() {
		start("sample.wav");
	}

	/**
	 * Stops the sound that plays; it keeps its position for resume.
	 */
	public static synchronized void stop() {
		if (current != null) {
			current.stop();
		}
	}

	/**
	 * Continues the last sound from where stop left it; a sound that has ended is not restarted.
	 */
	public static synchronized void resume() {
		// A clip stopped at frame 1000 of 44100 resumes. One that played to its end sits at its
		// frame length and stays silent.
		if (current != null && !current.isRunning() && current.getFramePosition() < current.getFrameLength()) {
			current.start();
		}
	}

	/**
	 * Closes every opened clip, so the next play reads the sound resources again.
	 */
	public static synchronized void refresh() {
		for (Clip clip : clips.values()) {
			clip.close();
		}
		clips.clear();
		// Clearing current keeps resume and stop from reaching a closed clip.
		current = null;
	}

	/**
	 * Stops the sound and rewinds every clip, so nothing is left to resume.
	 */
	public static synchronized void reset() {
		for (Clip clip : clips.values()) {
			clip.stop();
			clip.setFramePosition(0);
		}
		current = null;
	}

	/**
	 * Stops the current sound and starts the named one from its first frame.
	 */
	private static void start(String name) {
		if (current != null) {
			current.stop();
		}
		Clip clip = open(name);
		// current is set even when the open failed and clip is null, so after a failed play, stop
		// and resume do nothing.
		current = clip;
		if (clip == null) {
			return;
		}
		// Rewinding makes a cached clip that played before start again from its first frame.
		clip.setFramePosition(0);
		clip.start();
	}

	/**
	 * Returns the opened clip for a resource, opening it on first use; null when the resource is
	 * missing or unreadable or no sound device is available.
	 */
	private static Clip open(String name) {
		Clip clip = clips.get(name);
		if (clip != null) {
			return clip;
		}
		URL url = Playback.class.getClassLoader().getResource("sounds/" + name);
		if (url == null) {
			System.err.println("Sound not found: " + name);
			return null;
		}
		// Clip.open reads the sound data into the clip, so the stream can close when the try block
		// ends.
		try (AudioInputStream in = AudioSystem.getAudioInputStream(url)) {
			clip = AudioSystem.getClip();
			clip.open(in);
		} catch (LineUnavailableException | IllegalArgumentException e) {
			// IllegalArgumentException is what AudioSystem throws when no mixer offers a clip.
			System.err.println("No sound device, " + name + " not played: " + e.getMessage());
			return null;
		} catch (UnsupportedAudioFileException | IOException e) {
			System.err.println("Cannot read sound " + name + ": " + e.getMessage());
			return null;
		}
		// Only clips that opened are cached, so a failed open is tried again on the next play.
		clips.put(name, clip);
		return clip;
	}
}
