/*
 * Maps a float to a Color from a 279-entry palette. The palette is read once, in the static
 * initializer, from the classpath resource dataScale.bin. The constructor copies the resource's
 * bytes into colors as RGB triples. Both lookups turn their input into an index, clamp it to
 * 0..278 and widen the stored signed bytes to 0..255, with higher inputs picking lower indices.
 */
package net.dranono.seismic;

import java.awt.Color;
import java.io.IOException;
import java.io.InputStream;

public final class ColorScale {

	private static ColorScale instance;

	private ColorScale() {
		super();

		InputStream stream = Thread.currentThread().getContextClassLoader().getResourceAsStream("dataScale.bin");
		try {
			// 279 RGB triples
			byte[] rgb = new byte[279 * 3];
			stream.read(rgb);
			for (int i = 0; i < 279; i++) {
				for (int j = 0; j < 3; j++) {
					this.colors[i][j] = rgb[i * 3 + j];
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static Color colorForAmplitude(float value) {
		// Example: value 1 gives log10 0, then (0+2)*278/5 = 111.2, rounded to 111, so index 168.
		// Value 0.01 gives 279, which is clamped to 278. Zero and negative values also end at 278.
		int index = 279 - (int) Math.round(((Math.log10(value) + 2.0) * 278.0) / 5.0);
		if (index < 0) {
			index = 0;
		}
		if (index > 278) {
			index = 278;
		}
		return new Color(Byte.toUnsignedInt(instance.colors[index][0]),
				Byte.toUnsignedInt(instance.colors[index][1]), Byte.toUnsignedInt(instance.colors[index][2]));
	}

	public static Color colorForIntensity(float value) {
		// Example: value 0 gives 3*278/10 = 83.4, rounded to 83, so index 196. Value -3 gives 279,
		// clamped to 278, and value 7 gives index 1.
		int index = 279 - Math.round(((value + 3.0f) * 278.0f) / 10.0f);
		if (index < 0) {
			index = 0;
		}
		if (index > 278) {
			index = 278;
		}
		return new Color(Byte.toUnsignedInt(instance.colors[index][0]),
				Byte.toUnsignedInt(instance.colors[index][1]), Byte.toUnsignedInt(instance.colors[index][2]));
	}

	private byte[][] colors = new byte[279][3];

	static {
		instance = new ColorScale();
	}
}
