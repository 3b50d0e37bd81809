/*
 * Background thread that feeds the next numbered sample file from ./samples to XmlParser,
 * advancing the panel's sampleIndex each time a file opens.
 */
package net.dranono.gui;

import java.io.FileInputStream;
import java.io.FileNotFoundException;

import net.dranono.data.XmlParser;

final class SampleLoaderThread extends Thread {

	SampleLoaderThread(NextEarthquakeListener nextEarthquakeListener) {
		owner = nextEarthquakeListener;
	}

	@Override
	public final void run() {
		try {

			FileInputStream fileStream = new FileInputStream("./samples/"
					+ owner.panel.sampleIndex + ".xml");

			// This runs only after the file has opened. So index 3 reads 3.xml and leaves 4, while
			// a missing file keeps the index unchanged.
			owner.panel.sampleIndex++;
			XmlParser.parse(fileStream);
		} catch (FileNotFoundException fNFE) {

			fNFE.printStackTrace();
		}
	}

	private NextEarthquakeListener owner;
}
