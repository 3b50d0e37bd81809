/*
 * Download button listener that passes the raw texts of the date, seconds and name areas to
 * DownloadManager.startDownload. The areas are read at click time, so the latest edits are used.
 */
package net.dranono.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTextArea;

final class DownloadListener implements ActionListener {
	
	private final JTextArea dateArea;
	private final JTextArea secondsArea;
	private final JTextArea nameArea; 
	

	DownloadListener(StationPanel flashbackPanel, JTextArea dateArea, JTextArea secondsArea, JTextArea nameArea) {
		this.dateArea = dateArea;
		this.secondsArea = secondsArea;
		this.nameArea = nameArea;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// A click while a download is still running is ignored.
		if (DownloadManager.isDownloadDone()){
		// A NullPointerException or NumberFormatException from startDownload is printed to
		// standard error, and the click ends there.
		try {
			DownloadManager.startDownload(dateArea.getText(), secondsArea.getText(), nameArea.getText());
		} catch (NullPointerException npe) {
			npe.printStackTrace();
		}
		catch (NumberFormatException nfe){
			nfe.printStackTrace();
		}
		}
	}
}
