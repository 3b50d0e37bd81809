/*
 * Drives replay of recorded seconds and the time shift on top of PlaybackControl. loadRecords
 * parses data/EQDataBase.txt into two parallel lists guarded by the class lock; play and the
 * button methods turn a start time into either an immediate local play or a background fetch of
 * FORCE_SECONDS seconds followed by the play. The running flag ties a replay to this service: stop
 * and startTimeShift clear it, the fetch thread checks it every second, and isPlaying needs both
 * it and the engine's playing state. endTimeShift resets timeShiftMinutes and live together.
 */
package net.dranono.service;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import net.dranono.data.QuakeDataLoader;
import net.dranono.gui.SettingsFrame;
import net.dranono.seismic.PlaybackControl;

/**
 * Recordings and replay: the record list of data/EQDataBase.txt, playing recorded seconds from
 * data/ (or fetching them anew first), and the time shift of the live data.
 */
public final class QuakeService {

	/**
	 * The record list that DownloadTask appends to, one "yy,MM,dd,HH,mm,ss,name" line a download.
	 */
	private static final String DATABASE = "data/EQDataBase.txt";

	/**
	 * Seconds fetched anew by Force Download, which has no seconds field.
	 */
	private static final int FORCE_SECONDS = 60;

	/**
	 * Start times of the records, in file order.
	 */
	private static final List<Date> recordDates = new ArrayList<Date>();

	/**
	 * Names shown in the record list, parallel to recordDates.
	 */
	private static final List<String> recordNames = new ArrayList<String>();

	/**
	 * True while a replay asked of this service has not been stopped.
	 */
	private static volatile boolean running;

	/**
	 * True: play the saved files as they are. False: fetch the seconds anew first.
	 */
	private static volatile boolean localMode;

	/**
	 * False from Replay (time shift) until returnToLive.
	 */
	private static volatile boolean live = true;

	/**
	 * Time shift in minutes into the past, 0 when live.
	 */
	private static volatile int timeShiftMinutes;

	/**
	 * Reads the record list from data/EQDataBase.txt; lines that do not start with a date are
	 * skipped (each append starts with a line break, so the file holds blank lines).
	 */
	public static synchronized void loadRecords() {
		// Both lists are cleared first, so a missing file or a read error leaves an empty or
		// partial list rather than stale records.
		recordDates.clear();
		recordNames.clear();
		final Path db = Paths.get(DATABASE);
		if (!Files.exists(db)) {
			return;
		}
		final SimpleDateFormat format = new SimpleDateFormat("yy,MM,dd,HH,mm,ss");
		final SimpleDateFormat shown = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss ");
		try {
			// DownloadTask writes with the platform charset.
			for (String line : Files.readAllLines(db, Charset.defaultCharset())) {
				// The limit of 7 keeps any commas of the name inside parts[6]; blank lines and
				// lines with fewer fields fail the length check and are dropped without a message.
				final String[] parts = line.split(",", 7);
				if (parts.length == 7) {
					try {
						// parse reads only the six leading date fields and stops before the name,
						// so the whole line can be passed; a line whose fields do not form a date
						// is logged and skipped.
						final Date date = format.parse(line);
						recordDates.add(date);
						// The shown name is the time with a four-digit year, a space, then the
						// name text, and it is added together with the date, so index i of both
						// lists names the same record.
						recordNames.add(shown.format(date) + parts[6]);
					} catch (ParseException e) {
						System.err.println("Skipped record line: " + line);
					}
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reads the record list again (after a download).
	 */
	public static void reload() {
		loadRecords();
	}

	/**
	 * Number of records read.
	 * @return the count
	 */
	public static synchronized int getRecordCount() {
		return recordDates.size();
	}

	/**
	 * Name of a record as the list shows it: its start time and the name given at download.
	 * @param index record index
	 * @return the name
	 */
	public static synchronized String getRecordName(int index) {
		return recordNames.get(index);
	}

	/**
	 * Plays a record from its start time (from data/ in local mode); nothing when the index is out
	 * of range.
	 * @param index record index
	 */
	public static void play(int index) {
		final Date start;
		// Only the lookup holds the class lock; start runs outside it so setting up a play does
		// not block readers of the record list.
		synchronized (QuakeService.class) {
			if (index < 0 || index >= recordDates.size()) {
				return;
			}
			start = recordDates.get(index);
		}
		start(start);
	}

	/**
	 * Stops the replay and returns the engine to live data (which also ends a time shift).
	 */
	public static void stop() {
		// Clearing running first makes a fetch thread in progress stop after its current second
		// and skip the play.
		running = false;
		PlaybackControl.stop();
		endTimeShift();
	}

	/**
	 * Whether a replay of this service is on screen.
	 * @return true while the engine plays what this service started
	 */
	public static boolean isPlaying() {
		// Both checks are needed: the engine also reports playing during a time shift, which
		// startTimeShift keeps apart by clearing running.
		return running && PlaybackControl.isPlaying();
	}

	/**
	 * Playback button: plays the saved files of the date (yyyyMMddHHmmss) from data/.
	 * @param dateText the date
	 */
	public static void load(String dateText) {
		playDate(dateText, true);
	}

	/**
	 * Force Download button: fetches the seconds from the date (yyyyMMddHHmmss) anew into data/,
	 * then plays them.
	 * @param dateText the date
	 */
	public static void save(String dateText) {
		playDate(dateText, false);
	}

	/**
	 * Marks whether a replay of this service goes on; false ends a fetch that has not finished.
	 * @param b false to end it
	 */
	public static void setRunning(boolean b) {
		running = b;
	}

	/**
	 * Marks live (true) or replaying past data (false).
	 * @param b live or not
	 */
	public static void setLive(boolean b) {
		live = b;
	}

	/**
	 * Chooses whether a play uses the saved files as they are (true) or fetches them anew (false).
	 * @param b local mode
	 */
	public static void setLocalMode(boolean b) {
		localMode = b;
	}

	/**
	 * Starts the time shift: the engine shows the data of that many minutes ago.
	 * @param minutes minutes into the past
	 */
	public static void startTimeShift(int minutes) {
		// The engine leaves a local play for the time shift.
		running = false;
		timeShiftMinutes = minutes;
		PlaybackControl.setTimeShift(minutes);
		SettingsFrame.refreshTimeShift();
	}

	/**
	 * Ends the time shift: the engine shows the live data again.
	 */
	public static void returnToLive() {
		stop();
	}

	/**
	 * Whether the time shift is on.
	 * @return true when shifted into the past
	 */
	public static boolean isTimeShifted() {
		return timeShiftMinutes > 0;
	}

	/**
	 * The time shift.
	 * @return minutes into the past, 0 when live
	 */
	public static int getTimeShiftMinutes() {
		return timeShiftMinutes;
	}

	/**
	 * Whether past data is shown (time shift or a replay), so the live connection is left alone.
	 * @return true when not live
	 */
	public static boolean isReplaying() {
		return !live || isPlaying();
	}

	/**
	 * The Flashback tab is shown when the record list file data/EQDataBase.txt exists: its records
	 * fill the tab, and downloads append to it without creating it.
	 * @return true when the file exists
	 */
	public static boolean isFlashbackEnabled() {
		return Files.exists(Paths.get(DATABASE));
	}

	/**
	 * Marks the time shift ended and lets the Time shift tab follow when it was on.
	 */
	private static void endTimeShift() {
		// Whether anything changed is taken before the reset, so the tab is refreshed only when a
		// shift or a non-live state actually ended.
		final boolean changed = timeShiftMinutes > 0 || !live;
		timeShiftMinutes = 0;
		live = true;
		if (changed) {
			SettingsFrame.refreshTimeShift();
		}
	}

	/**
	 * Plays from the date (yyyyMMddHHmmss) of the Playback or Force Download button, from the saved
	 * files (local) or fetching them anew.
	 */
	private static void playDate(String dateText, boolean local) {
		// The button stopped the engine first, which ended a time shift.
		endTimeShift();
		final Date start = parseDate(dateText);
		if (start != null) {
			// An unparseable date shows its dialog in parseDate and plays nothing; localMode is
			// set only for a valid date.
			localMode = local;
			start(start);
		}
	}

	/**
	 * Plays from the start time: at once from data/ in local mode, otherwise after fetching the
	 * seconds anew on a thread of its own.
	 */
	private static void start(final Date start) {
		// running is set before the thread starts, so a stop issued right away is seen by the
		// fetch loop.
		running = true;
		if (localMode) {
			playSaved(start);
			return;
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				// running is checked before each second, so at most one second's six downloads run
				// after a stop; a stop during second 10 ends the loop before second 11.
				for (int i = 0; i < FORCE_SECONDS && running; i++) {
					for (int kind = 0; kind < 6; kind++) {
						QuakeDataLoader.load(start, i, kind);
					}
				}
				// The play starts only if nothing stopped the replay during the fetch, and it
				// covers whatever unbroken run of files the fetch left.
				if (running) {
					playSaved(start);
				}
			}
		}).start();
	}

	/**
	 * Plays the saved seconds that follow one another from the start time.
	 */
	private static void playSaved(Date start) {
		final int seconds = savedSeconds(start);
		if (seconds == 0) {
			running = false;
			System.err.println("No saved data at " + start);
			return;
		}
		// The engine plays exactly the unbroken saved run, so it returns to live at the first
		// missing second.
		PlaybackControl.playLocal(start, seconds);
	}

	/**
	 * Counts the saved jma_s images of consecutive seconds from the start time.
	 */
	private static int savedSeconds(Date start) {
		int n = 0;
		// Counting stops at the first gap: files for seconds 0 through 4 with second 5 missing
		// give 5.
		while (Files.exists(QuakeDataLoader.file(new Date(start.getTime() + n * 1000L), 0))) {
			n++;
		}
		return n;
	}

	/**
	 * Reads a yyyyMMddHHmmss date; shows an error and answers null when it is not one.
	 */
	private static Date parseDate(String text) {
		try {
			return new SimpleDateFormat("yyyyMMddHHmmss").parse(text);
		} catch (ParseException e) {
			// A new JFrame is the dialog's parent; null is returned so callers play nothing.
			JOptionPane.showMessageDialog(new JFrame(), e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
			return null;
		}
	}
}
