package net.dranono.ui;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import net.dranono.app.AppState;

/**
 * Gives an ArrowButton its pressed, hover and normal colors and toggles the panel on release.
 */
final class ArrowMouseListener implements MouseListener {


	/**
	 * Parent button.
	 */
	private ArrowButton arrow;
	
	
	/**
	 * Instantiates a new arrow mouse listener.
	 * 
	 * @param arrow Parent button.
	 */
	ArrowMouseListener(ArrowButton arrow) {
		this.arrow = arrow;
	}


	@Override
	public final void mouseClicked(MouseEvent event) {
		
	}


	@Override
	public final void mousePressed(MouseEvent event) {
			
		// Set the background color.
		arrow.setBackground(DataRefresher.getPressedColor());
	}


	/**
	 * The arrow is set again from the stored panel visibility rather than flipped, so it always
	 * matches the preference even if the toggle did not change it. The background change causes
	 * the repaint.
	 */
	@Override
	public final void mouseReleased(MouseEvent event) {
	
		// Set the background color.
		arrow.setBackground(DataRefresher.getHighlightColor());
		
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


	@Override
	public final void mouseEntered(MouseEvent event) {
	
		// Set the background color.
		arrow.setBackground(DataRefresher.getHighlightColor());
	}


	@Override
	public final void mouseExited(MouseEvent event) {
	
		// Set the background color.
		arrow.setBackground(DataRefresher.getBackgroundColor());
	}
}
