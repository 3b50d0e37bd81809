package net.dranono.ui;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.awt.event.WindowStateListener;

import net.dranono.app.AppSettings;
import net.dranono.app.AppState;

/**
 * Reacts to frame state changes. It stores the last state that is not minimized and can hide the
 * frame when it is minimized.
 */
final class MainWindowStateListener implements WindowStateListener {

	
	/** 
	 * Parent frame. 
	 */	
	private DataRefresher frame;

	
	/**
	 * Instantiates a new main window state listener.
	 * 
	 * @param frame Parent frame.
	 */
	MainWindowStateListener(DataRefresher frame) {
		this.frame = frame;
	}

	
	/**
	 * A state counts as minimized only when it is ICONIFIED alone or ICONIFIED with
	 * MAXIMIZED_BOTH, and such a state is never stored. While switchingMode is set, nothing is
	 * stored or hidden.
	 */
	@Override
	public final void windowStateChanged(WindowEvent e) {

		// Fit the overlay to the main panel.
		frame.overlayPane.setBounds(0, 0, frame.mainPanel.getWidth(), frame.mainPanel.getHeight());

		// Refresh the window.
		DataRefresher.refreshWindow();

		// Get the new state.
		int state = e.getNewState();			

		// Reset the preferred size of the upper panel.
		frame.upperPanel.setPreferredSize(new Dimension());

		// If the window is not minimized.
		if(state != Frame.ICONIFIED && state != (Frame.ICONIFIED | Frame.MAXIMIZED_BOTH) && !frame.switchingMode) {
		
			// Store the new state.
			frame.lastState = state;
			AppState.getPreferences().setWindowState(state);
		}
		
		// If the window has been minimized and should be hidden.
		else if(AppSettings.getInstance().getMinimizeBehavior() > 0 && !frame.switchingMode) {	
			
			// Hide the window.
			frame.setVisible(false);
		}
	}
}
