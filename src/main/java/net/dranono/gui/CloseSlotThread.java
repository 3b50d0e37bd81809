/*
 * Asks DmdataClient to close the slot, passing its id as a string, and refreshes the settings
 * frame's project panel only when that call returns true.
 */
package net.dranono.gui;

import net.dranono.dmdata.DmdataClient;
import net.dranono.dmdata.Slot;

final class CloseSlotThread extends Thread {

    private final Slot recording;

    CloseSlotThread(CloseSlotListener closeSlotListener, Slot recording) {
    	this.recording = recording;
    }

	@Override
	public final void run() {
		if (DmdataClient.closeSlot(recording.getId() + "")) {
			SettingsFrame.updateProjectPanel();
		}
	}
}
