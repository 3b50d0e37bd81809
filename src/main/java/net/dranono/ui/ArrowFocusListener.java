package net.dranono.ui;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

/**
 * Sets the flag that makes paintComponent draw the gray border. The repaint is needed because
 * changing the flag alone repaints nothing.
 */
final class ArrowFocusListener implements FocusListener {

	
	/**
	 * Parent button. 
	 */
	private ArrowButton arrow;
	
	
	/**
	 * Instantiates a new arrow focus listener.
	 * 
	 * @param arrow Parent button.
	 */
	ArrowFocusListener(ArrowButton arrow) {
		this.arrow = arrow;
	}


	@Override
	public final void focusGained(FocusEvent event) {
		
		// Set the focus flag.
		arrow.focused = true;
		
		// Mark the panel for repainting.
		arrow.repaint();
	}


	@Override
	public final void focusLost(FocusEvent event) {
		
		// Reset the focus flag.
		arrow.focused = false;
		
		// Mark the panel for repainting.
		arrow.repaint();
	}
}
