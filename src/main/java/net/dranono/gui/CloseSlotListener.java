/*
 * When the close button fires, hands its Slot to a new CloseSlotThread and starts it, so the close
 * request runs off the Swing event thread.
 */
package net.dranono.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import net.dranono.dmdata.Slot;

final class CloseSlotListener implements ActionListener {
	
    private final Slot recording;
    
    CloseSlotListener(RecordingSlotPanel panel, Slot recording) {
    	this.recording = recording;
    }
	
	@Override
	public final void actionPerformed(ActionEvent event) {
		CloseSlotThread close = new CloseSlotThread(this, recording);
		close.start();
	}
}
