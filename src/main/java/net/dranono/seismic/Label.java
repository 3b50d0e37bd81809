package net.dranono.seismic;

public final class Label {
	String text;

	/**
	 * Only the text is kept, and priority0 is not stored.
	 */
	public Label(String localname, int priority0) {
		this.text = localname;

	}

	public final String getText() {
		return this.text;
	}
}
