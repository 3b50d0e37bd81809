/*
 * Parses a report into a namespace-aware DOM, takes the first Earthquake element anywhere in it,
 * then walks direct children by namespace and local name: Hypocenter, Area, Coordinate, plus
 * OriginTime and Magnitude. Every helper accepts null and answers null or NaN, so a missing
 * element anywhere in the chain leaves that field unknown instead of throwing. Every event is
 * returned, but only those with a readable coordinate go to Session.add.
 */
package net.dranono.data;

import java.io.IOException;
import java.io.InputStream;
import java.time.OffsetDateTime;
import java.time.format.DateTimeParseException;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.jxmapviewer.viewer.GeoPosition;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

import net.dranono.event.QuakeEvent;
import net.dranono.session.Session;

/**
 * Reads a JMA earthquake report (seismology body: Earthquake with OriginTime, Hypocenter/Area
 * coordinate and magnitude) into a QuakeEvent, which joins the current Session when its
 * hypocentre is known.
 */
public final class XmlParser {

	/**
	 * Namespace of the seismology body (Earthquake, OriginTime, Hypocenter, Area).
	 */
	private static final String SEIS = "http://xml.kishou.go.jp/jmaxml1/body/seismology1/";

	/**
	 * Namespace of the basic elements (Coordinate, Magnitude).
	 */
	private static final String EB = "http://xml.kishou.go.jp/jmaxml1/elementBasis1/";

	/**
	 * ISO 6709 coordinate: latitude, longitude and optional height in metres, ended by a slash,
	 * for example "+35.7+139.8-10000/".
	 */
	private static final Pattern COORDINATE = Pattern
			.compile("([+-]\\d+(?:\\.\\d+)?)([+-]\\d+(?:\\.\\d+)?)([+-]\\d+(?:\\.\\d+)?)?/");

	/**
	 * Reads a report and closes the stream. The event joins the Session when it has a hypocentre.
	 * @param in the report XML
	 * @return the earthquake, or null when the report holds none or cannot be read
	 */
	public static QuakeEvent parse(InputStream in) {
		try {
			final DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// Without namespace awareness getNamespaceURI and getLocalName answer null, and
			// neither the Earthquake lookup nor child would ever match.
			factory.setNamespaceAware(true);
			final Document doc = factory.newDocumentBuilder().parse(in);
			// item(0) is null when no Earthquake element exists, which makes parse answer null.
			final Element quake = (Element) doc.getElementsByTagNameNS(SEIS, "Earthquake").item(0);
			if (quake == null) {
				return null;
			}
			final Matcher m = readCoordinate(child(child(child(quake, SEIS, "Hypocenter"), SEIS, "Area"), EB,
					"Coordinate"));
			GeoPosition location = null;
			float depth = Float.NaN;
			// No match leaves location null and depth NaN, so the event is built but does not join
			// the Session.
			if (m != null) {
				location = new GeoPosition(Double.parseDouble(m.group(1)), Double.parseDouble(m.group(2)));
				// The height is in metres, negative downwards, so "-10000" is a depth of 10 km.
				if (m.group(3) != null) {
					// A positive height gives a negative depth: "+500" becomes -0.5.
					depth = 0.0f - Float.parseFloat(m.group(3)) / 1000.0f;
				}
			}
			// The time may be null and the magnitude NaN when those elements are missing or
			// unreadable.
			final QuakeEvent event = new QuakeEvent(readTime(child(quake, SEIS, "OriginTime")), location, depth,
					readMagnitude(child(quake, EB, "Magnitude")));
			if (location != null) {
				Session.add(event);
			}
			return event;
		} catch (ParserConfigurationException | SAXException | IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			try {
				// Runs on every path, including the early return for a report without an
				// Earthquake.
				in.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * First child element with the given name.
	 */
	private static Element child(Element parent, String ns, String name) {
		if (parent == null) {
			return null;
		}
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			// Only direct children are searched; an element nested one level deeper is not found.
			if (n instanceof Element && ns.equals(n.getNamespaceURI()) && name.equals(n.getLocalName())) {
				return (Element) n;
			}
		}
		return null;
	}

	/**
	 * Origin time like "2026-12-15T10:00:00+09:00"; null when absent or unreadable.
	 */
	private static Date readTime(Element e) {
		if (e == null) {
			return null;
		}
		try {
			// The offset in the text is applied, so "+09:00" becomes the matching UTC instant;
			// text without an offset throws and gives null.
			return Date.from(OffsetDateTime.parse(e.getTextContent().trim()).toInstant());
		} catch (DateTimeParseException ex) {
			return null;
		}
	}

	/**
	 * Magnitude value; "NaN" (unknown, described in text) and a missing element give NaN.
	 */
	private static float readMagnitude(Element e) {
		if (e == null) {
			return Float.NaN;
		}
		try {
			// Any text that is not a number ends up as NaN through the exception.
			return Float.parseFloat(e.getTextContent().trim());
		} catch (NumberFormatException ex) {
			return Float.NaN;
		}
	}

	/**
	 * Matched coordinate text; null when the element is missing or empty (unknown hypocentre).
	 * Group 3 (height) is null when the coordinate has no depth.
	 */
	private static Matcher readCoordinate(Element e) {
		if (e == null) {
			return null;
		}
		final Matcher m = COORDINATE.matcher(e.getTextContent().trim());
		// matches() needs the whole trimmed text, trailing slash included; "+35.7+139.8/" matches
		// with group 3 null, while any extra text gives null.
		return m.matches() ? m : null;
	}
}
