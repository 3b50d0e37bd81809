package net.dranono.ui;

import java.awt.Dimension;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JFrame;
import javax.swing.JSplitPane;

import net.dranono.app.AppState;

/**
 * Keeps both halves of the split pane at half its height and full width, then saves the window
 * size.
 */
final class SplitPaneResizeListener extends ComponentAdapter {
	
	
	/**
	 * Parent frame.
	 */
	private DataRefresher frame;

	/**
	 * Parent split pane.
	 */
	private final JSplitPane splitPane;

	
	/**
	 * Instantiates a new split pane resize listener.
	 * 
	 * @param frame Parent frame.
	 * @param splitPane Parent split pane.
	 */
	SplitPaneResizeListener(DataRefresher frame, JSplitPane splitPane) {
		this.frame = frame;
		this.splitPane = splitPane;
	}

	
	/**
	 * Integer division drops the remainder. For example, an 800x601 pane gives both halves a
	 * minimum and preferred size of 800x300.
	 */
	@Override
	public final void componentResized(ComponentEvent event) {
	
		// Resize the upper panel.
		frame.upperPanel.setMinimumSize(new Dimension(splitPane.getWidth(), splitPane.getHeight() / 2));
		frame.upperPanel.setPreferredSize(new Dimension(splitPane.getWidth(), splitPane.getHeight() / 2));
		
		// Resize the lower panel.
		frame.lowerPanel.setMinimumSize(new Dimension(splitPane.getWidth(), splitPane.getHeight() / 2));
		frame.lowerPanel.setPreferredSize(new Dimension(splitPane.getWidth(), splitPane.getHeight() / 2));
				
		// Check if the window is not maximized.
		if(frame.getExtendedState() != JFrame.MAXIMIZED_BOTH && !frame.switchingMode) {
			
			// Store the new size of the window.
			AppState.getPreferences().setWindowHeight(frame.getHeight());
			// The size is saved only when the extended state is not exactly MAXIMIZED_BOTH and no
			// mode switch is running, so a maximized size never replaces the stored normal size.
			AppState.getPreferences().setWindowWidth(frame.getWidth());
		}

		// Update the layout of the main panel.
		DataRefresher.instance.mainPanel.getContent().updateLayout();		

		// Store the last resize time.
		DataRefresher.instance.lastResizeTime = System.currentTimeMillis();
		
		// Mark the layout as stale.
		LayoutCache.setStale(true);
		
		// Refresh the display.
		DataRefresher.refreshDisplay();
	}
}
