/*
 * Holds one station's fixed identity (id, name, coordinates, image pixel) and the state derived
 * from each second's reading. setReading is the single entry that updates intensity, value, level,
 * active and triggered together and clears muted, which PlaybackControl.read may set again
 * afterwards from isLone. The neighbour lists and sets are filled from outside and emptied by
 * clearNeighbors; isLone reads them together with the neighbour radius to decide muting.
 */
package net.dranono.seismic;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * One seismic station of the monitor: where it is, which pixel of the monitor image carries its
 * reading, the last reading, and its neighbours. Intensity is NaN while there is no reading.
 */
public final class Station {

	private final int id;
	private final String name;
	private final double latitude;
	private final double longitude;
	private final int x;
	private final int y;

	/**
	 * NaN marks that no reading exists yet; setReading relies on it to give a zero rise on the
	 * first reading.
	 */
	private float intensity = Float.NaN;
	private float value;
	private int level;
	private boolean active = true;
	private boolean muted;
	private boolean triggered;
	private Marker marker;

	/**
	 * Neighbour factor: 1.0 widens the neighbour cutoffs of NeighborCalculator, which the few
	 * dozen stations of the list need as they lie 50 to 150 km apart.
	 */
	private final float neighborFactor = 1.0f;
	private double neighborRadius;
	private final List<Neighbor> neighbors = new ArrayList<Neighbor>();
	private final List<Neighbor> secondNeighbors = new ArrayList<Neighbor>();
	private final Set<Station> closeStations = new HashSet<Station>();
	private final Set<Station> extendedStations = new HashSet<Station>();

	/**
	 * Creates a station with its id, Japanese name, position in degrees and pixel in the monitor
	 * image.
	 */
	public Station(int id, String name, double latitude, double longitude, int x, int y) {
		this.id = id;
		this.name = name;
		this.latitude = latitude;
		this.longitude = longitude;
		this.x = x;
		this.y = y;
	}

	/**
	 * Stores one second's reading and derives the rest from it: NaN (a colour off the scale)
	 * makes the station inactive; the level is the JMA class; value is the rise since the last
	 * reading, and a rise of one intensity unit or more triggers the station.
	 */
	final void setReading(float reading) {
		active = !Float.isNaN(reading);
		// The rise is taken before intensity is overwritten, since it needs the previous reading:
		// from 2.3 to 3.5 gives 1.2, which triggers; the first reading after loading or
		// clearReading, or an inactive one, gives 0.
		value = active && !Float.isNaN(intensity) ? reading - intensity : 0f;
		intensity = reading;
		// An inactive station keeps level 0, so it never counts as shaking.
		level = active ? PlaybackControl.levelOf(reading) : 0;
		triggered = value >= 1.0f;
		// Muting is decided afresh every second; a reading never inherits the previous second's
		// mute.
		muted = false;
	}

	/**
	 * Clears the reading, back to the state of a station just loaded.
	 */
	final void clearReading() {
		intensity = Float.NaN;
		value = 0f;
		level = 0;
		// Active goes back to true, so a cleared station counts as reporting until the next
		// reading says otherwise.
		active = true;
		muted = false;
		triggered = false;
	}

	/** Returns the station id. */
	public int getId() {
		return id;
	}

	/** Returns the Japanese name. */
	public String getName() {
		return name;
	}

	/** Returns the key stations are ordered by: the id. */
	public int getKey() {
		return id;
	}

	/** Returns the latitude in degrees. */
	public double getLatitude() {
		return latitude;
	}

	/** Returns the longitude in degrees. */
	public double getLongitude() {
		return longitude;
	}

	/** Returns the position on the map. */
	public org.jxmapviewer.viewer.GeoPosition getPosition() {
		// A new GeoPosition is built on every call.
		return new org.jxmapviewer.viewer.GeoPosition(latitude, longitude);
	}

	/** Returns the pixel column in the monitor image. */
	public int getX() {
		return x;
	}

	/** Returns the pixel row in the monitor image. */
	public int getY() {
		return y;
	}

	/** Returns the last intensity read, NaN when none. */
	public float getIntensity() {
		return intensity;
	}

	/** Returns the rise of intensity since the previous reading. */
	public float getValue() {
		return value;
	}

	/** Returns the JMA class 0..9 (0, 1, 2, 3, 4, 5-, 5+, 6-, 6+, 7). */
	public int getLevel() {
		return level;
	}

	/** Returns the level as the priority of the side panel lists. */
	public byte getPriority() {
		// Levels 0 to 9 fit a byte without loss.
		return (byte) level;
	}

	/** Tells whether the station reports (its pixel has a colour of the scale). */
	public boolean isActive() {
		return active;
	}

	/** Tells whether the reading is set aside as a lone one none of the neighbours shares. */
	public boolean isMuted() {
		return muted;
	}

	/** Sets the muted flag. */
	final void setMuted(boolean muted) {
		this.muted = muted;
	}

	/** Tells whether the intensity rose by one or more since the previous second. */
	public boolean isTriggered() {
		return triggered;
	}

	/** Sets the marker the station belongs to. */
	public void setMarker(Marker marker) {
		this.marker = marker;
	}

	/** Tells whether the other station must not be linked as a neighbour: it does not report. */
	public boolean excludes(Station other) {
		// Only the other station's active flag decides; this station's own state plays no part.
		return !other.isActive();
	}

	/** Returns the neighbour factor. */
	public float getNeighborFactor() {
		return neighborFactor;
	}

	/** Sets the radius (S travel time in s) of the furthest neighbour that counts. */
	public void setNeighborRadius(double radius) {
		this.neighborRadius = radius;
	}

	/** Returns the neighbours. */
	public List<Neighbor> getNeighbors() {
		return neighbors;
	}

	/** Returns the neighbours of the neighbours. */
	public List<Neighbor> getSecondNeighbors() {
		return secondNeighbors;
	}

	/** Returns the stations within 250 km. */
	public Set<Station> getCloseStations() {
		return closeStations;
	}

	/** Returns the close stations and their close stations within reach. */
	public Set<Station> getExtendedStations() {
		return extendedStations;
	}

	/**
	 * Tells whether the station has neighbours and none of those within the neighbour radius
	 * shakes (level above 0).
	 */
	final boolean isLone() {
		for (Neighbor n : neighbors) {
			// Only neighbours inside the radius count; one shaking neighbour there is enough to
			// keep this station unmuted.
			if (n.distance <= neighborRadius && n.station.level > 0) {
				return false;
			}
		}
		// A station with no neighbours is never lone, so it is never muted; one whose neighbours
		// within the radius are all quiet is lone.
		return !neighbors.isEmpty();
	}

	/**
	 * Drops all neighbour data.
	 */
	final void clearNeighbors() {
		neighbors.clear();
		secondNeighbors.clear();
		closeStations.clear();
		extendedStations.clear();
		neighborRadius = 0;
	}
}
