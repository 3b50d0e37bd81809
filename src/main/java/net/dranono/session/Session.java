/*
 * Keeps one shared list of session items, newest at index 0, which the static methods add to,
 * clear and read. The list is copy-on-write, so each add copies the array and every reader
 * iterates a snapshot; the map and data-server threads never see a half-changed list or fail with
 * a concurrent modification. getEvents filters that snapshot down to QuakeEvent items.
 */
package net.dranono.session;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.dranono.event.QuakeEvent;

/**
 * The current session: the earthquakes reported since start (or since the last restart), newest
 * first. The map shows them and the data server sends the newest one.
 */
public final class Session {

	/**
	 * The one session; restart empties it rather than replacing it, so the map layers that hold it
	 * keep seeing the current items.
	 */
	private static final Session current = new Session();

	/**
	 * Items, newest first. Read by the map and the data server threads while reports are added.
	 */
	private final List<SessionItem> items = new CopyOnWriteArrayList<SessionItem>();

	/**
	 * The current session.
	 * @return the session object the map layers draw
	 */
	public static Session getCurrent() {
		return current;
	}

	/**
	 * The items of the current session.
	 * @return a copy of the items, newest first
	 */
	public static List<SessionItem> getItems() {
		return new ArrayList<SessionItem>(current.items);
	}

	/**
	 * Whether the session holds anything to show.
	 * @return true when at least one item was added since the last restart
	 */
	public static boolean isActive() {
		return !current.items.isEmpty();
	}

	/**
	 * Empties the session.
	 */
	public static void restart() {
		current.items.clear();
	}

	/**
	 * Whether an earthquake was reported in this session.
	 * @return true when getEvents is not empty
	 */
	public static boolean hasEvents() {
		// Builds the filtered list only to test it for emptiness.
		return !getEvents().isEmpty();
	}

	/**
	 * The reported earthquakes of the session.
	 * @return the earthquake events, newest first
	 */
	public static List<QuakeEvent> getEvents() {
		final List<QuakeEvent> events = new ArrayList<QuakeEvent>();
		for (SessionItem item : current.items) {
			if (item instanceof QuakeEvent) {
				events.add((QuakeEvent) item);
			}
		}
		return events;
	}

	/**
	 * Adds an item as the newest one.
	 * @param item the item to add
	 */
	public static void add(SessionItem item) {
		// Inserting at index 0 keeps the newest first; on a copy-on-write list every add costs a
		// full array copy.
		current.items.add(0, item);
	}
}
