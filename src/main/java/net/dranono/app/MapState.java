/*
 * Builds the status text from PlaybackControl's state number and data time, both read afresh at
 * every getText call.
 */
package net.dranono.app;

import java.text.SimpleDateFormat;
import java.util.Date;

import net.dranono.seismic.PlaybackControl;

/**
 * What the map shows about the data: the playback state and the time of the data on screen.
 */
public final class MapState {

	/** State names by PlaybackControl state: idle, live, disconnected, playback. */
	private static final String[] NAMES = { "Idle", "Live", "Disconnected", "Playback" };

	/**
	 * Name of a playback state.
	 *
	 * @param state PlaybackControl state (0 to 3).
	 * @return The state name.
	 */
	public static String stateName(int state) {
		// A state outside 0 to 3 throws ArrayIndexOutOfBoundsException; state 3 gives "Playback".
		return NAMES[state];
	}

	/**
	 * Current state and data time, for example "Live 2026/12/15 22:30:01".
	 *
	 * @return The text to show.
	 */
	public String getText() {
		Date time = PlaybackControl.getTime();
		// With no data time the text is the bare name, for example "Idle". The formatter uses the
		// default time zone.
		return stateName(PlaybackControl.getState())
				+ (time == null ? "" : " " + new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(time));
	}
}
