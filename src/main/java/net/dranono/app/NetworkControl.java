/*
 * Keeps one ImageFetcher in a static field: getFetcher builds it lazily and clear closes it. Every
 * method locks the class, so a build and a close never overlap. After a settings change, clear
 * followed by getFetcher builds a fetcher for the new source and mode.
 */
package net.dranono.app;

import net.dranono.seismic.ImageFetcher;
import net.dranono.seismic.ImageSource;

/**
 * Holds the image fetcher of the live loop, built for the data source and fetch mode of the
 * settings.
 */
public final class NetworkControl {

	private static ImageFetcher fetcher;

	/** Fetch mode the fetcher was built with. */
	private static int mode;

	/**
	 * Builds the fetcher for the data source host and the fetch mode of the current settings.
	 */
	public static synchronized void init() {
		mode = AppSettings.getInstance().getSourceMode();
		fetcher = new ImageFetcher(ImageSource.hostName(AppSettings.getInstance().getDataSource()), mode);
	}

	/**
	 * Closes and drops the fetcher.
	 */
	public static synchronized void clear() {
		if (fetcher != null) {
			fetcher.close();
			fetcher = null;
		}
	}

	/**
	 * Returns the fetcher, built first when there is none.
	 */
	public static synchronized ImageFetcher getFetcher() {
		if (fetcher == null) {
			init();
		}
		return fetcher;
	}

	/**
	 * Returns the fetch mode the fetcher was built with.
	 */
	public static synchronized int getMode() {
		// Zero until the first init. It keeps the old mode after a settings change until the
		// fetcher is rebuilt.
		return mode;
	}
}
