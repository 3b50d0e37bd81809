package net.dranono.ui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * On a close request, either hides the frame or exits the application.
 */
final class ClosePromptListener extends WindowAdapter {

	
	/** 
	 * Parent frame. 
	 */	
	private DataRefresher frame; 

	
	/**
	 * Close behavior: a value &lt;=1 terminates the application.
	 */
	private final int mode;

	
	/**
	 * Instantiates a new close prompt listener.
	 * 
	 * @param frame Parent frame.
	 * @param mode the mode
	 */
	ClosePromptListener(DataRefresher frame, int mode) {
		this.frame = frame;
		this.mode = mode;
	}

	
	/**
	 * An active tray always wins and only hides the frame. Without it, a mode of 1 or less exits,
	 * and higher modes leave the window alone.
	 */
	@Override
	public final void windowClosing(WindowEvent event) {
		
		// Check if the window should only be hidden.
		if(net.dranono.app.TraySupport.isActive()) {
			
			// Hide the main window.
			frame.setVisible(false);
			return;
		}
		
		// Check if this is a normal close operation.
		if(mode <= 1) {
			
			// Close the application.
			net.dranono.core.Application.exit();
		}
	}
}
