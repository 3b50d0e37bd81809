/*
 * Loads stations.csv from the classpath once and caches the split rows in a static list guarded by
 * the synchronized rows method. getPositions builds a map position from columns 3 and 4 of each
 * cached row.
 */
package net.dranono.data;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The station list resource stations.csv: a header line, then
 * id,name,nameEn,latitude,longitude,x,y per station.
 */
public final class Stations {

	/**
	 * Null until the first rows call, then always the same list.
	 */
	private static List<String[]> rows;

	/**
	 * Returns the rows of the station list, each split into its seven fields. The list is read
	 * once.
	 */
	public static synchronized List<String[]> rows() {
		if (rows == null) {
			List<String[]> read = new ArrayList<String[]>();
			try (BufferedReader reader = new BufferedReader(new InputStreamReader(
					Stations.class.getResourceAsStream("/stations.csv"), StandardCharsets.UTF_8))) {
				// Drops the header line.
				reader.readLine();
				for (String line = reader.readLine(); line != null; line = reader.readLine()) {
					if (!line.isEmpty()) {
						// A plain comma split, so every field must be free of commas or the later
						// columns shift.
						read.add(line.split(","));
					}
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			// Set even after an IOException, so a failed read leaves an empty or partial list that
			// is never read again.
			rows = read;
		}
		return rows;
	}

	/**
	 * Returns the positions of all listed stations.
	 */
	public static List<org.jxmapviewer.viewer.GeoPosition> getPositions() {
		List<org.jxmapviewer.viewer.GeoPosition> positions = new ArrayList<org.jxmapviewer.viewer.GeoPosition>();
		for (String[] row : rows()) {
			positions.add(new org.jxmapviewer.viewer.GeoPosition(Double.parseDouble(row[3]), Double.parseDouble(row[4])));
		}
		return positions;
	}
}
