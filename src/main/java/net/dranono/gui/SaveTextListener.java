package net.dranono.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JTextArea;

import net.dranono.seismic.PlaybackControl;
import net.dranono.service.QuakeService;

final class SaveTextListener implements ActionListener {
	
	private final JTextArea dateArea;
	private final JButton stopButton;

	SaveTextListener(StationPanel flashbackPanel, JTextArea dateArea, JButton stopButton) {
		this.dateArea = dateArea;
		this.stopButton = stopButton;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// The service and playback are stopped before the given date is saved.
		QuakeService.setRunning(false);
		PlaybackControl.stop();
		QuakeService.save(dateArea.getText());
		// Enables the stop button once saving has returned.
		stopButton.setEnabled(true);
	}
}
