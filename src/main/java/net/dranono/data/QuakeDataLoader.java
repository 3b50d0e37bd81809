/*
 * Maps a recording start and a second offset to one local file and fills it from the first
 * ImageSource host. The JSON kind is copied byte for byte from a URL stream; the others go through
 * a shared ImageFetcher and are re-encoded as GIF. file decides the local path, and its day folder
 * and file name also make the remote path, so the two always match. load is synchronized, which
 * also guards the lazily created fetcher.
 */
package net.dranono.data;

import java.awt.Image;
import java.awt.image.RenderedImage;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.imageio.ImageIO;

import net.dranono.seismic.ImageFetcher;
import net.dranono.seismic.ImageSource;

/**
 * Downloads one second of one kind of monitor data from the monitor service (first host of
 * ImageSource) and saves it as data/yyyyMMdd/&lt;kind&gt;/&lt;yyyyMMddHHmmss&gt;.&lt;kind&gt;.gif (.json for
 * eew_json).
 */
public final class QuakeDataLoader {

	/**
	 * Kinds 0..5, the folders DownloadTask creates.
	 */
	private static final String[] KINDS = { "jma_s", "acmap_s", "eew_json", "eew", "abrspmx_s", "abrspmx_s_eew" };

	/**
	 * Index of eew_json, the one kind that is not an image.
	 */
	private static final int JSON = 2;

	/**
	 * Fetcher for the images, opened on first use and kept (its connection is kept alive).
	 */
	private static ImageFetcher fetcher;

	/**
	 * Fetches and saves one file; a failure is printed and leaves no file.
	 * @param date start of the recording
	 * @param second seconds after the start
	 * @param kind data kind 0..5
	 */
	public static synchronized void load(Date date, int second, int kind) {
		// Multiplying by 1000L works in long, so large offsets cannot overflow int; second 5 adds
		// 5000 ms to the start.
		final Path file = file(new Date(date.getTime() + second * 1000L), kind);
		// The service's path holds the day (second name of the file's path) and the file name.
		final String path = "/data/map_img/RealTimeImg/" + KINDS[kind] + "/" + file.getName(1) + "/" + file.getFileName();
		try {
			// The folders are made before either branch writes, so the first file of a day or kind
			// does not fail.
			Files.createDirectories(file.getParent());
			if (kind == JSON) {
				try (InputStream in = new URL("http://" + ImageSource.hostName(0) + path).openStream()) {
					Files.copy(in, file, StandardCopyOption.REPLACE_EXISTING);
				}
			} else {
				final Image image = fetchImage(path);
				if (image == null) {
					System.err.println("No image: " + path);
				} else {
					// ImageIO writes only a RenderedImage, so the fetched Image is cast before
					// encoding it as GIF.
					ImageIO.write((RenderedImage) image, "gif", file.toFile());
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The saved file of one second of a kind: data/yyyyMMdd/&lt;kind&gt;/&lt;yyyyMMddHHmmss&gt;.&lt;kind&gt;.gif
	 * (.json for eew_json).
	 * @param time the second
	 * @param kind data kind 0..5
	 * @return the path, relative to the working directory
	 */
	public static Path file(Date time, int kind) {
		// Uses the default time zone; kind 1 at some second gives
		// data/<yyyyMMdd>/acmap_s/<yyyyMMddHHmmss>.acmap_s.gif. New formatters are made on each
		// call because SimpleDateFormat keeps state and file is not synchronized.
		return Paths.get("data", new SimpleDateFormat("yyyyMMdd").format(time), KINDS[kind],
				new SimpleDateFormat("yyyyMMddHHmmss").format(time) + "." + KINDS[kind] + (kind == JSON ? ".json" : ".gif"));
	}

	/**
	 * Fetches an image in plain HTTP mode. A fresh fetcher only connects on its first call and
	 * answers null, so a null answer is asked once more.
	 */
	private static Image fetchImage(String path) throws IOException {
		// Made once and kept across calls; every later load reuses it.
		if (fetcher == null) {
			fetcher = new ImageFetcher(ImageSource.hostName(0), 0);
		}
		final Image image = fetcher.fetchImage(path);
		// The second request only happens after a null; a second null goes back to load, which
		// prints "No image" and writes nothing.
		return image != null ? image : fetcher.fetchImage(path);
	}
}
