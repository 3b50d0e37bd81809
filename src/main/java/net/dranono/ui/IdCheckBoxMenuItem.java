package net.dranono.ui;

import javax.swing.JCheckBoxMenuItem;

/**
 * Check box menu item that carries an integer identifier fixed at construction and never changed.
 */
public final class IdCheckBoxMenuItem extends JCheckBoxMenuItem {

	/** 
	 * Item identifier.
	 */
	private final int value;

	
	/**
	 * Instantiates a new id check box menu item.
	 * 
	 * @param name Text of the item.
	 * @param value Item identifier.
	 */
	public IdCheckBoxMenuItem(String name, int value) {
		
		// Call the super constructor.
		super(name);						

		// Store the parameter.
		this.value = value;
	}

	
	/**
	 * Return the current value.
	 * 
	 * @return The value.
	 */
	public final int getValue() {
		return value;
	}
}
