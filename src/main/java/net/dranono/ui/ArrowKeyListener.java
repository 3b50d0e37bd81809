package net.dranono.ui;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import net.dranono.app.AppState;

/**
 * Keyboard toggle for a focused ArrowButton: Enter acts on press and Space acts on release.
 */
final class ArrowKeyListener implements KeyListener {
	
	
	/**
	 * Parent button.
	 */
	private ArrowButton arrow;
	
	
	/**
	 * Instantiates a new arrow key listener.
	 * 
	 * @param arrow Parent button.
	 */
	ArrowKeyListener(ArrowButton arrow) {

		// Store the parameter.
		this.arrow = arrow;
	}


	@Override
	public final void keyTyped(KeyEvent event) {
		
	}


	/**
	 * Enter acts on press, so key auto-repeat can toggle several times while it is held. Space
	 * acts on release, so it toggles once per stroke. In both cases the arrow follows the stored
	 * visibility.
	 */
	@Override
	public final void keyPressed(KeyEvent event) {
				
		// Check if the enter key has been pressed.
		if((event.getKeyCode() == KeyEvent.VK_ENTER)) {
			
			// Toggle the panel.
			DataRefresher.togglePanel();
			
			// Restore the first triangle.
			arrow.arrowIndex = 0;
			
			// Check the state of the panel.
			if(!AppState.getPreferences().isPanelVisible()) {
				
				// Use the second triangle.
				arrow.arrowIndex = 1;
			}
		}				
	}


	@Override
	public final void keyReleased(KeyEvent event) {
		
		// Check if the space key has been released.
		if((event.getKeyCode() == KeyEvent.VK_SPACE)) {
			
			// Toggle the panel.
			DataRefresher.togglePanel();
			
			// Restore the first triangle.
			arrow.arrowIndex = 0;
			
			// Check the state of the panel.
			if(!AppState.getPreferences().isPanelVisible()) {
				
				// Use the second triangle.
				arrow.arrowIndex = 1;
			}
		}	
	}
}
