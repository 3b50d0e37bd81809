package net.dranono.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTextArea;

final class ValidateRunListener implements ActionListener {
	
	private final JTextArea exeText;
	private final JTextArea filePath;
	private final JTextArea cPort; 
	

	ValidateRunListener(StationPanel flashbackPanel, JTextArea exeText, JTextArea filePath, JTextArea cPort) {
		this.exeText = exeText;
		this.filePath = filePath;
		this.cPort = cPort;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// A click while a download is still running is ignored.
		if (DownloadManager.isDownloadDone()){
		try {
			DownloadManager.startDownload(exeText.getText(), filePath.getText(), cPort.getText());
		} catch (NullPointerException npe) {
			npe.printStackTrace();
		}
		catch (NumberFormatException nfe){
			nfe.printStackTrace();
		}
		}
	}
}
