/*
 * Collects the distinct translated names of stations at one chosen level. A nonzero setLevel
 * clears the names and switches to that level, while 0 is ignored. addNames appends matching names
 * in the set's iteration order and skips any name already present when case is ignored, so "Abc"
 * and "ABC" are kept only once.
 */
package net.dranono.seismic;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

public final class StationNameList {

	int level = 0;
	List names = new LinkedList();

	public final void setLevel(int level) {
		if (level != 0) {
			this.names.clear();
			this.level = level;
		}

	}

	public final void clear() {
		this.names.clear();
		this.level = 0;
	}

	public final void addNames(HashSet stations) {

		for (Object element : stations) {
			Station station = (Station) element;

			if (station.getLevel() == this.level) {
				String name = net.dranono.text.Localizer.translate(station.getName(),
						net.dranono.app.AppSettings.getInstance().getLanguage());
				boolean add = true;
				for (Object existing : this.names) {
					String n = (String) existing;
					if (n.equalsIgnoreCase(name)) {
						add = false;
						break;
					}
				}
				if (add) {
					this.names.add(name);
				}
			}

		}
	}

}
