/*
 * Every call goes through open and request, which return the body as UTF-8 text even for error
 * statuses. The JSON is picked apart by three patterns: ITEMS finds where the array starts, OBJECT
 * finds each brace-free object after it, and FIELD finds each name and value. Because OBJECT only
 * matches text without braces, each item has to be a flat object. Failures are printed and become
 * an empty list, false or no action. fetch hands each report address to XmlParser, which adds
 * located events to the Session.
 */
package net.dranono.dmdata;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.dranono.data.XmlParser;

/**
 * Talks to the DMDATA service over HTTPS: latest earthquake reports (read into the Session),
 * the open socket slots of the Project tab, and closing a slot. The answers are small JSON objects
 * of fixed shape, read with the regular expressions below.
 */
public final class DmdataClient {

	/**
	 * The service's API address.
	 */
	private static final String API = "https://api.dmdata.jp";

	/**
	 * The start of the "items" array of an answer.
	 */
	private static final Pattern ITEMS = Pattern.compile("\"items\"\\s*:\\s*\\[");

	/**
	 * One flat object (an item of the array).
	 */
	private static final Pattern OBJECT = Pattern.compile("\\{[^{}]*\\}");

	/**
	 * A field: name, then a string value (group 2) or a bare number/literal (group 3).
	 */
	private static final Pattern FIELD = Pattern
			.compile("\"(\\w+)\"\\s*:\\s*(?:\"((?:[^\"\\\\]|\\\\.)*)\"|([^,}\\]\\s]+))");

	/**
	 * Gets the latest earthquake reports (VXSE53) and reads each into the Session.
	 */
	public static void fetch() {
		try {
			final List<Map<String, String>> items = readItems(request("GET", API + "/v2/telegram?type=VXSE53"));
			// Items come newest first; reading the oldest first leaves the newest at the head of
			// the Session.
			for (int i = items.size() - 1; i >= 0; i--) {
				final String url = items.get(i).get("url");
				if (url != null) {
					// getInputStream throws on an error status, which goes to the catch and skips
					// the remaining reports.
					XmlParser.parse(open("GET", url).getInputStream());
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The open socket slots.
	 * @return the slots, empty when the service cannot be reached
	 */
	public static List<Slot> getSlots() {
		try {
			return readSlots(request("GET", API + "/v2/socket"));
		} catch (IOException e) {
			e.printStackTrace();
			// A new empty list, so callers can treat a failure like no open slots.
			return new ArrayList<Slot>();
		}
	}

	/**
	 * Closes a socket slot.
	 * @param id the slot id
	 * @return true when the service closed it
	 */
	public static boolean closeSlot(String id) {
		try {
			final Matcher m = FIELD.matcher(request("DELETE", API + "/v2/socket/" + id));
			// Only the first field is checked, so the answer counts as closed when it begins with
			// a status field whose string value is ok.
			return m.find() && "status".equals(m.group(1)) && "ok".equals(m.group(2));
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Slots of a socket list answer; only items whose status is "open" count.
	 */
	private static List<Slot> readSlots(String json) {
		final List<Slot> slots = new ArrayList<Slot>();
		for (Map<String, String> item : readItems(json)) {
			// Items with any other status, or none, are skipped.
			if ("open".equals(item.get("status"))) {
				// parseLong and OffsetDateTime.parse throw unchecked exceptions on a missing or
				// malformed id or start, and getSlots only catches IOException.
				slots.add(new Slot(Long.parseLong(item.get("id")), item.get("appName"),
						Date.from(OffsetDateTime.parse(item.get("start")).toInstant())));
			}
		}
		return slots;
	}

	/**
	 * The flat objects of the answer's "items" array, each as field name to value text.
	 */
	private static List<Map<String, String>> readItems(String json) {
		final List<Map<String, String>> items = new ArrayList<Map<String, String>>();
		final Matcher start = ITEMS.matcher(json);
		if (!start.find()) {
			return items;
		}
		final Matcher object = OBJECT.matcher(json);
		// Searching starts after the opening bracket, so objects before the "items" array are
		// never read.
		object.region(start.end(), json.length());
		while (object.find()) {
			final Map<String, String> item = new HashMap<String, String>();
			final Matcher field = FIELD.matcher(object.group());
			while (field.find()) {
				// String values are unescaped; bare values such as numbers, true or null are kept
				// as their text, so "id":12 gives "12".
				item.put(field.group(1), field.group(2) != null ? unescape(field.group(2)) : field.group(3));
			}
			items.add(item);
		}
		return items;
	}

	/**
	 * Resolves the escapes of a JSON string: \\uXXXX, and \\x for any other x (\" \\ \/).
	 */
	private static String unescape(String s) {
		final StringBuilder b = new StringBuilder();
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			// A backslash at the very end has nothing to escape and is kept as it is.
			if (c == '\\' && i + 1 < s.length()) {
				c = s.charAt(++i);
				if (c == 'u' && i + 4 < s.length()) {
					c = (char) Integer.parseInt(s.substring(i + 1, i + 5), 16);
					i += 4;
				}
			}
			b.append(c);
		}
		return b.toString();
	}

	/**
	 * Sends a request and answers the body (also for error codes, whose body tells the status).
	 */
	private static String request(String method, String url) throws IOException {
		final HttpURLConnection con = open(method, url);
		// Codes of 400 and above are read from the error stream so their body can still be parsed;
		// a null stream gives an empty string.
		final InputStream in = con.getResponseCode() >= 400 ? con.getErrorStream() : con.getInputStream();
		if (in == null) {
			return "";
		}
		// The stream is closed on every path, including a failed read.
		try (in) {
			final ByteArrayOutputStream out = new ByteArrayOutputStream();
			in.transferTo(out);
			return out.toString(StandardCharsets.UTF_8);
		}
	}

	/**
	 * Opens a connection for the request.
	 */
	private static HttpURLConnection open(String method, String url) throws IOException {
		final HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
		con.setRequestMethod(method);
		// A service that does not answer within 5000 ms ends in an IOException instead of a hang.
		con.setConnectTimeout(5000);
		con.setReadTimeout(5000);
		return con;
	}
}
