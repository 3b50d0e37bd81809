package net.dranono.seismic;

public final class Label {
	String text;

	/**
	 * Only the text is kept, and priority is not stored.
	 */
	public Label(String localname, int priority) {
		this.text = localname;

	}

	public final String getText() {
		return this.text;
	}
}
