/*
 * Builds host names and request paths for map images. hosts, zones and kinds are parallel tables
 * indexed by an image number from 0 to 2, while paths is indexed by MapType ordinal, so pga_s
 * selects acmap_s. An out-of-range index throws ArrayIndexOutOfBoundsException.
 */
package net.dranono.seismic;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class ImageSource {
	private static String[] hosts = { "www.kmoni.bosai.go.jp", "smi.lmoniexp.bosai.go.jp",
			"realtime-earthquake-monitor.appspot.com" };
	private static String[] paths = { "acmap_s", "jma_s", "eew" };

	private static int[] zones = new int[] { 0, 1, 1 };
	private static int[] kinds = new int[] { 1, 1, 2 };

	/**
	 * Zones 0 and 1 give /data/map_img/RealTimeImg/<type>/<yyyyMMdd>/<yyyyMMddHHmmss>.<type>.gif.
	 * Zone 2 gives /<type>/<yyyyMMddHHmmss>, with no extension. Any other zone gives an empty
	 * string. Dates are formatted in the JVM's default time zone.
	 */
	public static String imagePath(Date date, int zone, MapType mt) {
		final SimpleDateFormat dfi = new SimpleDateFormat("yyyyMMdd");
		final SimpleDateFormat dti = new SimpleDateFormat("yyyyMMddHHmmss");
		String path = "";

		if (zone == 0 || zone == 1) {
			path = "/data/map_img/RealTimeImg/" + paths[mt.ordinal()] + "/";
			path += dfi.format(date) + "/";
			path += dti.format(date) + "." + paths[mt.ordinal()] + ".gif";
		}

		if (zone == 2) {
			path = "/" + paths[mt.ordinal()] + "/";
			path += dti.format(date);
		}

		return path;
	}

	public static String hostName(int img) {
		return hosts[img];
	}

	public static String hostFor(int zone) {
		if (zone == 2)
			zone = 1;
		return hosts[zone];
	}

	public static int kindOf(int img) {
		return kinds[img];
	}

	public static int zoneOf(int img) {
		return zones[img];
	}

	public static int zoneFor(int img) {
		if (img == 2)
			img = 1;
		return zones[img];
	}
}
