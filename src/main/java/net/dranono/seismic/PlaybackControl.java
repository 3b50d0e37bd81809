/*
 * Runs a daemon loop that wakes on each whole second, picks the second to show (the next local
 * second while localEnd is set, otherwise now minus LIVE_DELAY and the time shift) and loads its
 * monitor image from a file or the fetcher. show hands the image to read, which maps each
 * station's pixel colour to an intensity through the reverse colour table, mutes lone stations
 * under the neighbour lock and rebuilds the position lists and side-panel buckets; alert then
 * compares the new highest level with the last one. Results are published by swapping volatile
 * references, so readers see either the old lists or the new ones.
 */
package net.dranono.seismic;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import net.dranono.app.AppSettings;
import net.dranono.app.NetworkControl;
import net.dranono.app.Playback;
import net.dranono.app.ServerControl;
import net.dranono.app.Settings;
import net.dranono.app.TraySupport;
import net.dranono.data.QuakeDataLoader;
import net.dranono.gui.LocalizedText;

/**
 * The station engine. Once a second it reads the realtime monitor image (live, time-shifted, or
 * from the files under data/), turns each station's pixel colour back into intensity, fills the
 * side panel lists, alerts when shaking starts, publishes to the data server and refreshes the
 * window.
 */
public final class PlaybackControl {

	/** The live image is asked for this many milliseconds behind the clock. */
	private static final long LIVE_DELAY = 2000;

	/** Lowest intensity of each JMA class from 1 up (1, 2, 3, 4, 5-, 5+, 6-, 6+, 7). */
	private static final float[] LEVEL_BOUNDS = { 0.5f, 1.5f, 2.5f, 3.5f, 4.5f, 5.0f, 5.5f, 6.0f, 6.5f };

	/** Intensity of every station in previews 1 and 2: a weak and a strong sample shaking. */
	private static final float[] PREVIEW_INTENSITIES = { 2.0f, 5.7f };

	/** Neighbour computation state, shared with NeighborCalculator. */
	static final NeighborStatus neighborStatus = new NeighborStatus();

	/** Colour (RGB without alpha) to intensity: the reverse of ColorScale.colorForIntensity. */
	private static final Map<Integer, Float> intensities = new HashMap<Integer, Float>();

	/**
	 * Filled once by the static block and sorted with KeyComparator; getStations hands out this
	 * same list.
	 */
	private static final List<Station> stations = new ArrayList<Station>();

	private static volatile LevelBuckets buckets = new LevelBuckets();
	private static final StationNameList names = new StationNameList();
	private static volatile List<org.jxmapviewer.viewer.GeoPosition> basePositions = new ArrayList<org.jxmapviewer.viewer.GeoPosition>();
	private static volatile List<org.jxmapviewer.viewer.GeoPosition> activePositions = new ArrayList<org.jxmapviewer.viewer.GeoPosition>();

	private static volatile int state = 0;
	private static volatile Date time;
	private static volatile int mode = -1;
	private static volatile int timeShift = 0;

	/** Highest level of the last image read, -1 before the first. */
	private static volatile int topLevel = -1;

	/** While a preview is shown, each station's sample copy at the preview intensity; else null. */
	private static volatile Map<Station, Station> preview;

	/** Next second of local playback, and its end (null when not playing local files). */
	private static volatile Date localTime;
	/**
	 * A non-null localEnd is what makes tick read local files; setTimeShift clears it to leave
	 * local playback.
	 */
	private static volatile Date localEnd;

	private static Thread loop;
	private static NeighborCalculator calculator;

	static {
		// Index i of the table stands for intensity (279 - i) * 10 / 278 - 3, so index 0 reads
		// as 7 (the top of the scale) and index 278 as about -2.96.
		for (int i = 0; i < 279; i++) {
			// E.g. i = 139 gives 140 * 10 / 278 - 3, about 2.04; i = 0 gives about 7.04, which the
			// min below clamps to 7.
			float v = (279 - i) * 10f / 278f - 3f;
			// Alpha is masked off so lookups match any opacity; if two indexes give one colour,
			// the later and lower intensity overwrites the earlier.
			intensities.put(ColorScale.colorForIntensity(v).getRGB() & 0xFFFFFF, Math.min(v, 7f));
		}
		for (String[] row : net.dranono.data.Stations.rows()) {
			// Columns 0, 1, 3, 4, 5 and 6 are id, name, latitude, longitude and pixel x and y;
			// column 2 is not read, and a malformed number makes class initialisation fail with an
			// exception.
			stations.add(new Station(Integer.parseInt(row[0]), row[1], Double.parseDouble(row[3]),
					Double.parseDouble(row[4]), Integer.parseInt(row[5]), Integer.parseInt(row[6])));
		}
		Collections.sort(stations, new KeyComparator());
	}

	/**
	 * What NeighborCalculator records: when it started, whether the result is complete, and the
	 * lock held while neighbour lists change.
	 */
	static final class NeighborStatus {
		volatile long startTime;
		/**
		 * Set by NeighborCalculator, or by tick once that thread has ended; read mutes nothing
		 * until it is true.
		 */
		volatile boolean computed;
		/**
		 * Held by read while it mutes stations, so isLone never walks neighbour lists that are
		 * being changed.
		 */
		final Object lock = new Object();
	}

	/**
	 * Starts the engine once: computes the station neighbours and runs the one-second loop.
	 */
	public static synchronized void start() {
		// The synchronized method plus this check make repeated calls harmless: only the first
		// creates the threads.
		if (loop != null) {
			return;
		}
		calculator = new NeighborCalculator();
		calculator.setDaemon(true);
		calculator.start();
		loop = new Thread(PlaybackControl::run, "PlaybackControl");
		loop.setDaemon(true);
		loop.start();
	}

	private static void run() {
		while (true) {
			tick();
			try {
				// Sleeps to the next whole second: with the clock 300 ms into a second it waits
				// 700 ms, so ticks stay on second boundaries even when a tick takes a few hundred
				// ms.
				Thread.sleep(1000 - System.currentTimeMillis() % 1000);
			} catch (InterruptedException e) {
				// An interrupt ends the loop for good; start does not rebuild it because loop is
				// still set.
				return;
			}
		}
	}

	/**
	 * One second: reads the image of that second, then publishes and refreshes the window.
	 */
	private static void tick() {
		// A calculator thread that has ended counts as done, so muting begins even if it ended
		// without setting computed itself.
		if (!neighborStatus.computed && calculator != null && !calculator.isAlive()) {
			neighborStatus.computed = true;
		}
		// localEnd is read once so the whole tick works with one end, even if playLocal or stop
		// replaces it meanwhile.
		Date end = localEnd;
		Date second;
		BufferedImage image;
		if (end != null) {
			second = localTime;
			image = readFile(second);
			localTime = new Date(second.getTime() + 1000);
			// The identity check stops only the playback this tick belongs to; a playLocal started
			// meanwhile has a different end Date and keeps running.
			if (!localTime.before(end) && localEnd == end) {
				stop();
			}
		} else {
			// Truncated to a whole second: with the clock 5700 ms into a minute and no shift, 5700
			// - 2000 = 3700 gives second 3000; a shift of 5 minutes subtracts another 300000 ms.
			second = new Date((System.currentTimeMillis() - LIVE_DELAY - timeShift * 60000L) / 1000 * 1000);
			image = fetch(second);
		}
		show(second, image, end != null);
		net.dranono.ui.DataRefresher.refreshShaking();
	}

	/**
	 * Takes in the image of one second. With an image, the readings and time follow it, the state
	 * becomes live (or 3 for local playback and time shift) and the data server gets a record.
	 * Without one, live reading is disconnected while local playback keeps the last readings.
	 */
	static void show(Date second, BufferedImage image, boolean local) {
		if (image != null) {
			read(image);
			alert();
			time = second;
			// Local playback and time shift both report 3, so the state alone does not tell them
			// apart.
			state = local || timeShift > 0 ? 3 : 1;
			ServerControl.publish(second.getTime());
		} else if (!local) {
			// A missing local file leaves state and readings untouched, so playback keeps showing
			// the last good second.
			state = 2;
		}
	}

	/**
	 * Fetches the monitor image of the given second from the data source of the settings; null
	 * when the fetch fails.
	 */
	static BufferedImage fetch(Date second) {
		int source = AppSettings.getInstance().getDataSource();
		String path = ImageSource.imagePath(second, ImageSource.zoneOf(source), MapType.jma_s);
		try {
			Image image = NetworkControl.getFetcher().fetchImage(path);
			return image instanceof BufferedImage ? (BufferedImage) image : null;
		} catch (Exception e) {
			// ImageFetcher passes IOExceptions (404 as FileNotFoundException) through undeclared.
			System.err.println("Fetch failed: " + path + " " + e);
			return null;
		}
	}

	/**
	 * Reads data/yyyyMMdd/jma_s/yyyyMMddHHmmss.jma_s.gif; null when missing or unreadable.
	 */
	private static BufferedImage readFile(Date second) {
		File file = QuakeDataLoader.file(second, 0).toFile();
		try {
			return file.isFile() ? ImageIO.read(file) : null;
		} catch (IOException e) {
			System.err.println("Unreadable: " + file + " " + e);
			return null;
		}
	}

	/**
	 * Alerts once a shaking episode: when the highest level reaches the alert level of the settings
	 * after being below it, and the shaking alert is on, plays the shaking sound and shows a
	 * notification, as their boxes choose.
	 */
	private static void alert() {
		int top = 0;
		for (Station s : shaking()) {
			top = Math.max(top, s.getLevel());
		}
		Settings settings = AppSettings.getCurrent();
		// Alert level index 0 is level 1 or more, index 4 level 5- or more.
		int from = settings.getAlertLevel() + 1;
		// Only an upward crossing alerts: with from = 5, tops of 3, 5, 6, 5 alert on the second
		// image only; topLevel starts at -1, so a first image already at 5 alerts.
		boolean starts = top >= from && topLevel < from;
		// topLevel follows every image even while alerts are off, so switching the alert on
		// mid-episode stays silent until the level drops below and rises again.
		topLevel = top;
		if (!starts || !settings.isShakingAlert()) {
			return;
		}
		if (settings.isShakingSound()) {
			Playback.play(0);
		}
		if (settings.isShakingNotification()) {
			TraySupport.notify(LocalizedText.get("shakingDetected"));
		}
	}

	/**
	 * Reads every station's pixel of the image into its reading, mutes lone readings once the
	 * neighbours are known, and rebuilds the side panel lists and the position lists.
	 */
	static void read(BufferedImage image) {
		for (Station s : stations) {
			// setReading also clears muted, so the muting pass below starts from unmuted stations.
			s.setReading(intensityForColor(image.getRGB(s.getX(), s.getY())));
		}
		List<org.jxmapviewer.viewer.GeoPosition> base = new ArrayList<org.jxmapviewer.viewer.GeoPosition>();
		List<org.jxmapviewer.viewer.GeoPosition> activeList = new ArrayList<org.jxmapviewer.viewer.GeoPosition>();
		synchronized (neighborStatus.lock) {
			for (Station s : stations) {
				// Until neighbours are computed nobody is muted; stations at level 0 keep the flag
				// setReading cleared.
				if (s.getLevel() > 0 && neighborStatus.computed) {
					s.setMuted(s.isLone());
				}
			}
		}
		for (Station s : stations) {
			if (s.isActive()) {
				base.add(s.getPosition());
			}
			// A triggered station counts even at level 0, so a sharp rise shows on the map before
			// it reaches class 1.
			if (s.isActive() && !s.isMuted() && (s.getLevel() > 0 || s.isTriggered())) {
				activeList.add(s.getPosition());
			}
		}
		// The maps fit these: while stations shake, only those when moving to the shaking area.
		basePositions = AppSettings.getCurrent().isFocusOnShaking() && !activeList.isEmpty() ? activeList : base;
		activePositions = activeList;
		fillLists(shaking());
	}

	/**
	 * Fills new level lists with the shaking stations, strongest first, and the name list with
	 * those of the highest level. While a preview is shown, its sample stations fill them instead.
	 */
	private static void fillLists(List<Station> shaking) {
		Map<Station, Station> sample = preview;
		List<Station> shown = sample == null ? shaking : new ArrayList<Station>(sample.values());
		Collections.sort(shown, Collections.reverseOrder(new PriorityComparator()));
		LevelBuckets filled = new LevelBuckets();
		int top = 0;
		for (Station s : shown) {
			filled.add(s);
			top = Math.max(top, s.getLevel());
		}
		synchronized (names) {
			if (top > 0) {
				names.setLevel(top);
				names.addNames(new HashSet<Station>(shown));
			} else {
				names.clear();
			}
		}
		buckets = filled;
	}

	/**
	 * Returns the intensity a colour of the scale stands for, or NaN for a colour off the scale.
	 */
	static float intensityForColor(int rgb) {
		Float v = intensities.get(rgb & 0xFFFFFF);
		// Off-scale colours give NaN, which setReading turns into an inactive station.
		return v == null ? Float.NaN : v;
	}

	/**
	 * Returns the JMA class of an intensity: 0..4, then 5 (5-), 6 (5+), 7 (6-), 8 (6+), 9 (7).
	 */
	static int levelOf(float intensity) {
		int level = 0;
		// Counts the bounds at or below the intensity: 5.2 passes 0.5 through 5.0, six bounds,
		// giving 6 (5+); 7.0 gives 9; NaN fails every comparison and gives 0.
		while (level < LEVEL_BOUNDS.length && intensity >= LEVEL_BOUNDS[level]) {
			level++;
		}
		return level;
	}

	/** Returns the stations, ordered by key. */
	public static List<Station> getStations() {
		return stations;
	}

	/** Returns the positions of the stations that report. */
	public static List<org.jxmapviewer.viewer.GeoPosition> getBasePositions() {
		return basePositions;
	}

	/** Returns the positions of the stations that shake or triggered, muted ones left out. */
	public static List<org.jxmapviewer.viewer.GeoPosition> getActivePositions() {
		return activePositions;
	}

	/** Returns the level lists of the last second. */
	public static LevelBuckets getBuckets() {
		return buckets;
	}

	/** Returns the names of the stations at the highest level of the last second. */
	public static List<String> getTopNames() {
		synchronized (names) {
			// Copied under the names lock so callers get a stable list while fillLists rewrites
			// it.
			return new ArrayList<String>(names.names);
		}
	}

	/** Returns the view mode: -1 none, 0 distance, 1 shaking stations. */
	public static int getMode() {
		return mode;
	}

	/** Sets the view mode. */
	public static void setMode(int mode) {
		PlaybackControl.mode = mode;
	}

	/**
	 * Shows preview 1 (weak) or 2 (strong): every station at one sample level on the maps and in
	 * the side panel, with the readings, the data server and the alert left to the live images.
	 *
	 * @param previewNumber 1 or 2, or -1 for none.
	 */
	public static void setPreview(int previewNumber) {
		Map<Station, Station> sample = null;
		if (previewNumber > 0) {
			sample = new HashMap<Station, Station>();
			for (Station s : stations) {
				// Copies share id, name, position and pixel but none of the live state, so their
				// first reading has no rise and they are never triggered.
				Station copy = new Station(s.getId(), s.getName(), s.getLatitude(), s.getLongitude(), s.getX(), s.getY());
				// Preview 1 at 2.0 gives level 2; preview 2 at 5.7 passes seven bounds and gives
				// level 7 (6-).
				copy.setReading(PREVIEW_INTENSITIES[previewNumber - 1]);
				sample.put(s, copy);
			}
		}
		preview = sample;
		fillLists(shaking());
	}

	/**
	 * Returns the station as the maps show it: its sample copy while a preview is shown.
	 */
	public static Station shown(Station station) {
		Map<Station, Station> sample = preview;
		// Keys are the Station objects themselves, so a station outside the list gets null while a
		// preview is shown.
		return sample == null ? station : sample.get(station);
	}

	/** Returns the highest level of the last image read, -1 before the first. */
	public static int getTopLevel() {
		return topLevel;
	}

	/**
	 * Returns 0 idle (nothing read yet), 1 live, 2 disconnected (last fetch failed), 3 local
	 * playback or time shift.
	 */
	public static int getState() {
		return state;
	}

	/** Tells whether nothing has been read yet. */
	public static boolean isIdle() {
		return state == 0;
	}

	/** Tells whether the last fetch failed. */
	public static boolean isDisconnected() {
		return state == 2;
	}

	/** Tells whether local playback or a time shift runs. */
	public static boolean isPlaying() {
		return state == 3;
	}

	/** Returns the time of the data on screen, or null. */
	public static Date getTime() {
		return time;
	}

	/** Rebuilds the image fetcher, for a new data source or fetch mode. */
	public static void reconnect() {
		NetworkControl.clear();
		NetworkControl.init();
	}

	/**
	 * Applies saved settings: rebuilds the fetcher when the fetch mode changed, and the lists so
	 * that names follow the language.
	 */
	public static void update() {
		if (NetworkControl.getMode() != AppSettings.getInstance().getSourceMode()) {
			reconnect();
		}
		fillLists(shaking());
	}

	/**
	 * Returns the stations that report a level above 0 and are not muted.
	 */
	private static List<Station> shaking() {
		List<Station> shaking = new ArrayList<Station>();
		for (Station s : stations) {
			if (s.isActive() && !s.isMuted() && s.getLevel() > 0) {
				shaking.add(s);
			}
		}
		return shaking;
	}

	/**
	 * Clears all readings, lists and the time on screen, and the markers.
	 */
	public static void reset() {
		for (Station s : stations) {
			s.clearReading();
		}
		// An empty list clears names and buckets, though a preview still in place fills them again
		// with its copies.
		fillLists(new ArrayList<Station>());
		activePositions = new ArrayList<org.jxmapviewer.viewer.GeoPosition>();
		time = null;
		state = 0;
		topLevel = -1;
		Registry.clearAll();
	}

	/**
	 * Plays the files under data/ from the given second for the given number of seconds, then
	 * returns to live.
	 */
	public static void playLocal(Date start, int seconds) {
		// localTime is set before localEnd because tick reads localEnd first; once it sees the new
		// end, it also reads the new start.
		localTime = start;
		localEnd = new Date(start.getTime() + seconds * 1000L);
		// State 3 is set at once so isPlaying is true before the first local second is read.
		state = 3;
	}

	/** Shows the data of the given number of minutes ago; 0 is live. */
	public static void setTimeShift(int minutes) {
		// Clearing localEnd is what ends local playback: the next tick takes the live branch.
		localEnd = null;
		timeShift = minutes;
	}

	/** Ends local playback and time shift: back to live. */
	public static void stop() {
		setTimeShift(0);
	}

	/** Drops the neighbour data of every station. */
	static void resetNeighbors() {
		for (Station s : stations) {
			s.clearNeighbors();
		}
	}
}
