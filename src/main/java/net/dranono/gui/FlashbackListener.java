/*
 * Each click starts a new FlashbackThread, so FlashbackPlayer.play runs off the Swing event
 * thread.
 */
package net.dranono.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FlashbackListener implements ActionListener {

	FlashbackListener(StationPanel flashbackPanel) {
		
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		FlashbackThread fbThread = new FlashbackThread(this);
		fbThread.start();
	}
}
