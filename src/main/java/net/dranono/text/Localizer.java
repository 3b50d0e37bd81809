/*
 * Maps station ids and Japanese names to the name for the chosen language by scanning the rows of
 * Stations, where column 0 holds the id, 1 the Japanese name and 2 the English one.
 */
package net.dranono.text;

import net.dranono.data.Stations;

/**
 * Station names in the two languages of the program (0 Japanese, 1 English), from the station
 * list.
 */
public final class Localizer {

	/**
	 * Returns the name of the station with the given id in the language of the settings, or the
	 * id as text when no station has it.
	 */
	public static String nameForId(int id) {
		for (String[] row : Stations.rows()) {
			// Linear scan with the first match winning; a row whose first column is not a whole
			// number makes parseInt throw NumberFormatException.
			if (Integer.parseInt(row[0]) == id) {
				return translate(row[1], net.dranono.app.AppSettings.getInstance().getLanguage());
			}
		}
		return String.valueOf(id);
	}

	/**
	 * Returns the Japanese station name in the given language; a name not in the list is returned
	 * as it is.
	 */
	public static String translate(String name, int language) {
		// Only language 1 triggers the lookup; 0 and any other value give the name back unchanged.
		if (language == 1) {
			for (String[] row : Stations.rows()) {
				if (row[1].equals(name)) {
					return row[2];
				}
			}
		}
		return name;
	}
}
