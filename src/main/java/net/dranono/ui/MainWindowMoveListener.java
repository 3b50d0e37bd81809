package net.dranono.ui;

import java.awt.Rectangle;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JFrame;

import net.dranono.app.AppState;

final class MainWindowMoveListener extends ComponentAdapter {

	
	/** 
	 * Parent frame. 
	 */	
	private DataRefresher frame; 

	
	/**
	 * Instantiates a new main window move listener.
	 * 
	 * @param frame Parent frame.
	 */
	MainWindowMoveListener(DataRefresher frame) {
		this.frame = frame;
	}
	
	
	/**
	 * The position is saved only when the whole window lies inside the screen bounds and is not
	 * maximized. lastX and lastY are updated on every move regardless.
	 */
	@Override
	public final void componentMoved(ComponentEvent event) {
				
		Rectangle bounds = DataRefresher.getScreenBounds();

		// Check if the frame is not maximized and lies inside the bounds.
		if(frame.getExtendedState() != JFrame.MAXIMIZED_BOTH && bounds.contains(DataRefresher.instance.getBounds())) {

			// Store the new position.
			AppState.getPreferences().setWindowX(DataRefresher.instance.getX());		
			AppState.getPreferences().setWindowY(DataRefresher.instance.getY());		
		}	
		frame.lastX = DataRefresher.instance.getX();
		frame.lastY = DataRefresher.instance.getY();
	}
}
