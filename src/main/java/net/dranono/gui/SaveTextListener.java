package net.dranono.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JTextArea;

import net.dranono.seismic.PlaybackControl;
import net.dranono.service.QuakeService;

final class SaveTextListener implements ActionListener {
	
	private final JTextArea filePath;
	private final JButton load;

	SaveTextListener(StationPanel flashbackPanel, JTextArea filePath, JButton Load) {
		this.filePath = filePath;
		this.load = Load;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// The service and playback are stopped before saving to the given path.
		QuakeService.setRunning(false);
		PlaybackControl.stop();
		QuakeService.save(filePath.getText());
		// Enables the load button once saving has returned.
		load.setEnabled(true);
	}
}
