package net.dranono.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JTextArea;

import net.dranono.seismic.PlaybackControl;
import net.dranono.service.QuakeService;

final class LoadTextListener implements ActionListener {
	
	private final JTextArea filePath;
	private final JButton load;

	LoadTextListener(StationPanel flashbackPanel, JTextArea filePath, JButton Load) {
		this.filePath = filePath;
		this.load = Load;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// The service and playback are stopped before the file at the given path is loaded.
		QuakeService.setRunning(false);
		PlaybackControl.stop();
		QuakeService.load(filePath.getText());
		// Enables the load button once loading has returned.
		load.setEnabled(true);
	}
}
