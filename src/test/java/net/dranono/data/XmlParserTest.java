/*
 * Parses minimal reports built from report() through XmlParser, with the session restarted before
 * each test so earlier events do not carry over.
 */
package net.dranono.data;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.dranono.event.QuakeEvent;
import net.dranono.session.Session;

/**
 * Reading rules of JMA earthquake reports that the sample report of FlashbackTabTest does not
 * take: unknown hypocentre, unknown magnitude, coordinate without depth.
 */
class XmlParserTest {

	/** A report whose hypocentre area holds the coordinate element and which ends with mag. */
	static String report(String coordinate, String mag) {
		// The coordinate and magnitude text go in unescaped, so each test picks exactly the
		// element content the parser sees.
		return "<Report xmlns='http://xml.kishou.go.jp/jmaxml1/'><Body"
				+ " xmlns='http://xml.kishou.go.jp/jmaxml1/body/seismology1/'"
				+ " xmlns:jmx_eb='http://xml.kishou.go.jp/jmaxml1/elementBasis1/'><Earthquake>"
				+ "<Hypocenter><Area><Name>A</Name>"
				+ "<jmx_eb:Coordinate description='d'>" + coordinate + "</jmx_eb:Coordinate></Area></Hypocenter>"
				+ "<jmx_eb:Magnitude type='Mj' description='d'>" + mag + "</jmx_eb:Magnitude>"
				+ "</Earthquake></Body></Report>";
	}

	static QuakeEvent parse(String xml) {
		return XmlParser.parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
	}

	@BeforeEach
	void clear() {
		Session.restart();
	}

	@Test
	void unknownHypocentreMagnitudeAndDepthAreKeptUnknown() {
		// An empty coordinate gives a null location, and parsing that report leaves the session
		// inactive.
		assertNull(parse(report("", "5.0")).getLocation());
		assertFalse(Session.isActive());
		// The coordinate holds two signed numbers and the closing slash but no third number, and
		// the magnitude is NaN: both come back as NaN.
		QuakeEvent q = parse(report("-12.5-170/", "NaN"));
		assertTrue(Float.isNaN(q.getMagnitude()));
		assertTrue(Float.isNaN(q.getDepth()));
	}
}
