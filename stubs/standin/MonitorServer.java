// Stands in for the public strong-motion monitor image service (the three hosts in
// net.dranono.seismic.ImageSource) and the DMDATA service (api.dmdata.jp, data.api.dmdata.jp).
package standin;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.awt.image.IndexColorModel;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import net.dranono.data.Stations;
import net.dranono.seismic.ColorScale;

/**
 * Local server for one earthquake scenario: monitor images for any time asked (plain HTTP on 80,
 * TLS on 443), the download kinds, and the DMDATA slot list, slot close and reports.
 */
public final class MonitorServer implements HttpHandler {

	/** Host names answered here; written to the hosts file. */
	private static final String[] HOSTS = { "www.kmoni.bosai.go.jp", "smi.lmoniexp.bosai.go.jp",
			"realtime-earthquake-monitor.appspot.com", "api.dmdata.jp", "data.api.dmdata.jp" };
	/** Image kinds painted with intensity colours; the others use amplitude colours. */
	private static final List<String> INTENSITY_KINDS = Arrays.asList("jma_s", "eew");
	/** Image kinds showing the forecast (every station at its peak once the quake has started). */
	private static final List<String> FORECAST_KINDS = Arrays.asList("eew", "abrspmx_s_eew");
	private static final List<String> IMAGE_KINDS = Arrays.asList("jma_s", "acmap_s", "eew", "abrspmx_s",
			"abrspmx_s_eew");
	private static final Pattern DATED_PATH = Pattern
			.compile("/data/map_img/RealTimeImg/(\\w+)/(\\d{8})/(\\d{14})\\.(\\w+)\\.(gif|json)");
	private static final Pattern SLOT_PATH = Pattern.compile("/v2/socket/(\\d+)");
	private static final Pattern REPORT_PATH = Pattern.compile("/v1/([^/]+)");
	/** Intensity of a station that is not shaking. */
	private static final double QUIET = -2.5;
	/** S-wave speed in km/s. */
	private static final double S_SPEED = 3.5;

	private final double latitude;
	private final double longitude;
	private final double depth;
	private final double magnitude;
	private final long origin;
	private final File reports;
	/** Per station: latitude, longitude, x, y. */
	private final List<double[]> stations = new ArrayList<>();
	/** Open DMDATA slots: id to {appName, start}. */
	private final Map<Integer, String[]> slots = new LinkedHashMap<>();

	private MonitorServer(double latitude, double longitude, double depth, double magnitude, long origin,
			File reports) {
		this.latitude = latitude;
		this.longitude = longitude;
		this.depth = depth;
		this.magnitude = magnitude;
		this.origin = origin;
		this.reports = reports;
		for (String[] f : Stations.rows()) {
			stations.add(new double[] { Double.parseDouble(f[3]), Double.parseDouble(f[4]), Integer.parseInt(f[5]),
					Integer.parseInt(f[6]) });
		}
		OffsetDateTime now = OffsetDateTime.now(ZoneOffset.ofHours(9)).truncatedTo(ChronoUnit.SECONDS);
		// The socket list starts with three fixed open slots, opened one, two and three hours
		// before start-up, unlike DMDATA, whose list shows only the connections the account has
		// really opened.
		for (int i = 1; i <= 3; i++) {
			slots.put(100 + i, new String[] { "Monitor " + i,
					now.minusHours(i).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME) });
		}
	}

	/**
	 * Writes the hosts file and key store into the output folder, then serves on ports 80 and 443.
	 * Arguments: --out, --lat, --lon, --depth (km), --mag, --origin (yyyyMMddHHmmss), --reports.
	 */
	public static void main(String[] args) throws Exception {
		Map<String, String> opts = new HashMap<>();
		for (int i = 0; i + 1 < args.length; i += 2) {
			opts.put(args[i], args[i + 1]);
		}
		SimpleDateFormat seconds = new SimpleDateFormat("yyyyMMddHHmmss");
		long origin = opts.containsKey("--origin") ? seconds.parse(opts.get("--origin")).getTime()
				: System.currentTimeMillis() / 1000 * 1000 + 10000;
		File out = opts.containsKey("--out") ? new File(opts.get("--out"))
				: new File(System.getProperty("java.io.tmpdir"), "standin");
		out.mkdirs();

		StringBuilder hosts = new StringBuilder();
		for (String host : HOSTS) {
			hosts.append("127.0.0.1 ").append(host).append('\n');
		}
		Files.writeString(new File(out, "hosts").toPath(), hosts);

		// An existing key store is kept, so a running program still trusts a restarted server.
		File keystore = new File(out, "keystore.p12");
		if (!keystore.exists()) {
			String san = "SAN=dns:" + String.join(",dns:", HOSTS);
			Process keytool = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/keytool").getPath(),
					"-genkeypair", "-alias", "standin", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
					"-dname", "CN=" + HOSTS[0], "-ext", san, "-storetype", "PKCS12", "-keystore",
					keystore.getPath(), "-storepass", "changeit", "-keypass", "changeit").inheritIO().start();
			if (keytool.waitFor() != 0) {
				throw new IOException("keytool failed");
			}
		}
		char[] password = "changeit".toCharArray();
		KeyStore store = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream(keystore)) {
			store.load(in, password);
		}
		KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keys.init(store, password);
		SSLContext tls = SSLContext.getInstance("TLS");
		tls.init(keys.getKeyManagers(), null, null);

		String reports = opts.get("--reports");
		MonitorServer handler = new MonitorServer(Double.parseDouble(opts.getOrDefault("--lat", "35.8")),
				Double.parseDouble(opts.getOrDefault("--lon", "140.3")),
				Double.parseDouble(opts.getOrDefault("--depth", "40")),
				Double.parseDouble(opts.getOrDefault("--mag", "6.5")), origin,
				reports == null ? null : new File(reports));

		InetAddress loopback = InetAddress.getLoopbackAddress();
		HttpServer http = HttpServer.create(new InetSocketAddress(loopback, 80), 0);
		HttpsServer https = HttpsServer.create(new InetSocketAddress(loopback, 443), 0);
		https.setHttpsConfigurator(new HttpsConfigurator(tls));
		for (HttpServer server : new HttpServer[] { http, https }) {
			server.createContext("/", handler);
			server.setExecutor(Executors.newCachedThreadPool());
			server.start();
		}
		System.out.println("Serving M" + handler.magnitude + " at " + handler.latitude + "," + handler.longitude
				+ " depth " + handler.depth + " km, origin " + seconds.format(new Date(origin)) + "; hosts file "
				+ new File(out, "hosts").getAbsolutePath());
	}

	/**
	 * Answers one request: DMDATA paths on the DMDATA hosts, monitor files on the others.
	 */
	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String host = exchange.getRequestHeaders().getFirst("Host");
		host = host == null ? "" : host.replaceFirst(":\\d+$", "");
		String path = exchange.getRequestURI().getPath();
		String method = exchange.getRequestMethod();
		try {
			// No API key or token is checked on either DMDATA host in this stub, unlike DMDATA,
			// which refuses requests that carry no valid credentials.
			if (host.equals("api.dmdata.jp")) {
				Matcher slot = SLOT_PATH.matcher(path);
				if (method.equals("GET") && path.equals("/v2/socket")) {
					send(exchange, 200, "application/json", slotList());
				} else if (method.equals("DELETE") && slot.matches()) {
					boolean closed;
					synchronized (slots) {
						closed = slots.remove(Integer.parseInt(slot.group(1))) != null;
					}
					send(exchange, closed ? 200 : 404, "application/json",
							closed ? "{\"status\":\"ok\"}" : "{\"status\":\"error\"}");
				} else if (method.equals("GET") && path.equals("/v2/telegram")) {
					send(exchange, 200, "application/json", telegramList());
				} else {
					send(exchange, 404, "application/json", "{\"status\":\"error\"}");
				}
			} else if (host.equals("data.api.dmdata.jp")) {
				Matcher report = REPORT_PATH.matcher(path);
				File file = report.matches() && reports != null ? new File(reports, report.group(1) + ".xml") : null;
				if (file != null && file.isFile()) {
					send(exchange, 200, "application/xml", Files.readAllBytes(file.toPath()));
				} else {
					send(exchange, 404, "text/plain", "Not Found");
				}
			} else {
				monitor(exchange, path);
			}
		} finally {
			exchange.close();
		}
	}

	/**
	 * Serves a monitor image or the eew_json file for the time in the path, or 404.
	 */
	private void monitor(HttpExchange exchange, String path) throws IOException {
		Matcher dated = DATED_PATH.matcher(path);
		Date date = null;
		String kind = null;
		String extension = null;
		// Any well-formed time is answered here, even one still in the future, unlike the real
		// monitor service, which has files only for times it has already recorded.
		if (dated.matches() && dated.group(1).equals(dated.group(4)) && dated.group(3).startsWith(dated.group(2))) {
			kind = dated.group(1);
			extension = dated.group(5);
			SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
			format.setLenient(false);
			try {
				date = format.parse(dated.group(3));
			} catch (ParseException e) {
				date = null;
			}
		}
		if (date != null && extension.equals("json") && kind.equals("eew_json")) {
			send(exchange, 200, "application/json", quakeJson(date.getTime()));
		} else if (date != null && extension.equals("gif") && IMAGE_KINDS.contains(kind)) {
			send(exchange, 200, "image/gif", image(kind, date.getTime()));
		} else {
			send(exchange, 404, "text/plain", "Not Found");
		}
	}

	/**
	 * Intensity at a station at the given time, or NaN when a forecast kind has nothing yet.
	 */
	private double intensity(double[] station, long time, boolean forecast) {
		// The value comes from the scenario's single quake, using distance attenuation and an
		// S-wave arrival time, rather than from recorded station data as on the real monitor.
		double surface = org.jxmapviewer.d.b.a(latitude, longitude, station[0], station[1]) / 1000.0;
		double distance = Math.max(1.0, Math.hypot(surface, depth));
		double peak = Math.max(QUIET, Math.min(7.0, 2.0 + 1.3 * magnitude - 3.3 * Math.log10(distance)));
		double elapsed = (time - origin) / 1000.0;
		if (forecast) {
			return elapsed >= 0 ? peak : Double.NaN;
		}
		// Quiet until the S wave arrives, strongest for 10 s, back to quiet over the next 40 s.
		double sinceS = elapsed - distance / S_SPEED;
		if (sinceS < 0) {
			return QUIET;
		}
		return peak + (QUIET - peak) * Math.min(1.0, Math.max(0.0, (sinceS - 10.0) / 40.0));
	}

	/**
	 * 352x400 GIF, white, with each station's pixel in the colour of its value.
	 */
	private byte[] image(String kind, long time) throws IOException {
		Map<Integer, Integer> palette = new LinkedHashMap<>();
		palette.put(Color.WHITE.getRGB(), 0);
		int[] pixels = new int[stations.size()];
		for (int i = 0; i < stations.size(); i++) {
			double value = intensity(stations.get(i), time, FORECAST_KINDS.contains(kind));
			if (Double.isNaN(value)) {
				pixels[i] = 0;
				continue;
			}
			// Amplitude in gal from intensity: I = 2 log10(a) + 0.94.
			Color color = INTENSITY_KINDS.contains(kind) ? ColorScale.colorForIntensity((float) value)
					: ColorScale.colorForAmplitude((float) Math.pow(10.0, (value - 0.94) / 2.0));
			palette.putIfAbsent(color.getRGB(), palette.size());
			pixels[i] = palette.get(color.getRGB());
		}
		byte[][] rgb = new byte[3][palette.size()];
		for (Map.Entry<Integer, Integer> entry : palette.entrySet()) {
			Color color = new Color(entry.getKey());
			rgb[0][entry.getValue()] = (byte) color.getRed();
			rgb[1][entry.getValue()] = (byte) color.getGreen();
			rgb[2][entry.getValue()] = (byte) color.getBlue();
		}
		BufferedImage image = new BufferedImage(352, 400, BufferedImage.TYPE_BYTE_INDEXED,
				new IndexColorModel(8, palette.size(), rgb[0], rgb[1], rgb[2]));
		for (int i = 0; i < stations.size(); i++) {
			image.getRaster().setSample((int) stations.get(i)[2], (int) stations.get(i)[3], 0, pixels[i]);
		}
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ImageIO.write(image, "gif", bytes);
		return bytes.toByteArray();
	}

	/**
	 * The scenario's quake as JSON once it has started, {} before.
	 */
	private String quakeJson(long time) {
		if (time < origin) {
			return "{}";
		}
		return String.format(Locale.ROOT,
				"{\"originTime\":\"%s\",\"latitude\":%.3f,\"longitude\":%.3f,\"depth\":%.0f,\"magnitude\":%.1f,\"elapsed\":%d}",
				new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(origin)), latitude, longitude, depth, magnitude,
				(time - origin) / 1000);
	}

	/**
	 * DMDATA socket list of the open slots.
	 */
	private String slotList() {
		List<String> items = new ArrayList<>();
		synchronized (slots) {
			for (Map.Entry<Integer, String[]> slot : slots.entrySet()) {
				items.add("{\"id\":" + slot.getKey() + ",\"appName\":\"" + slot.getValue()[0] + "\",\"start\":\""
						+ slot.getValue()[1] + "\",\"status\":\"open\"}");
			}
		}
		return "{\"status\":\"ok\",\"items\":[" + String.join(",", items) + "]}";
	}

	/**
	 * DMDATA telegram list: one item per XML file in the reports folder, by file name.
	 */
	private String telegramList() {
		List<String> items = new ArrayList<>();
		File[] files = reports == null ? null : reports.listFiles((dir, name) -> name.endsWith(".xml"));
		if (files != null) {
			Arrays.sort(files);
			for (File file : files) {
				String id = file.getName().substring(0, file.getName().length() - 4);
				// Each item carries only an id and a URL, while a DMDATA telegram item also
				// carries its head, classification and time of receipt.
				items.add("{\"id\":\"" + id + "\",\"url\":\"https://data.api.dmdata.jp/v1/" + id + "\"}");
			}
		}
		return "{\"status\":\"ok\",\"items\":[" + String.join(",", items) + "]}";
	}

	private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
		send(exchange, status, type, body.getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * Sends the whole body with a Content-Length, so a 200 keeps the connection open for the next request.
	 */
	private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		if (status != 200) {
			// ImageFetcher reads only the status line of an error; closing makes its next fetch reconnect.
			exchange.getResponseHeaders().set("Connection", "close");
		}
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
