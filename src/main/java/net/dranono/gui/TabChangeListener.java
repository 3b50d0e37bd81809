package net.dranono.gui;

import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import net.dranono.seismic.PlaybackControl;

final class TabChangeListener implements ChangeListener {

    private SettingsFrame window;

    TabChangeListener(SettingsFrame window) {
    	this.window = window;
    }

	@Override
	public final void stateChanged(ChangeEvent event) {
		if (event.getSource() instanceof JTabbedPane) {
			JTabbedPane sourceTabbedPane = (JTabbedPane) event.getSource();
			// Leaving any tab but index 4 (Shaking) sets mode -1, as DistanceToggleListener does
			// when its toggle is cleared. On index 4, the distance toggle is resynced.
			if (sourceTabbedPane.getSelectedIndex() != 4) {
				PlaybackControl.setMode(-1);
				return;
			}
			window.shakingPanel.resyncDistanceToggle();
		}
	}
}
