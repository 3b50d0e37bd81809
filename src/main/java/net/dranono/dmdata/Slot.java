/*
 * Immutable holder that DmdataClient.readSlots builds from one open item: the numeric id, the
 * appName text and the parsed start time, read only through getters.
 */
package net.dranono.dmdata;

import java.util.Date;

/**
 * An open DMDATA socket slot as the Project tab lists it: id, title (application name) and start
 * date.
 */
public final class Slot {

	/**
	 * Socket id.
	 */
	private final long id;

	/**
	 * Application name given when the socket was opened.
	 */
	private final String title;

	/**
	 * Time the socket was opened.
	 */
	private final Date date;

	/**
	 * Creates a slot.
	 * @param id socket id
	 * @param title application name
	 * @param date start time
	 */
	public Slot(long id, String title, Date date) {
		this.id = id;
		this.title = title;
		this.date = date;
	}

	/**
	 * Socket id.
	 * @return the id
	 */
	public long getId() {
		return id;
	}

	/**
	 * Application name.
	 * @return the title
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * Start time.
	 * @return the date
	 */
	public Date getDate() {
		// Hands out the stored Date object itself, not a copy.
		return date;
	}
}
