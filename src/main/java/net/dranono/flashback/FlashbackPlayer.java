/*
 * Starts a replay in three steps: load the record list, switch the service to local mode, then
 * play the last index.
 */
package net.dranono.flashback;

import net.dranono.service.QuakeService;

/**
 * Flashback: replays the newest recording (the last line of data/EQDataBase.txt) from data/.
 */
public final class FlashbackPlayer {

	/**
	 * Reads the record list and plays its newest record from the saved files; nothing when there
	 * is no record.
	 */
	public static void play() {
		QuakeService.loadRecords();
		QuakeService.setLocalMode(true);
		// The index getRecordCount() - 1 is computed after loadRecords has run, so it points at
		// the newest record just read.
		QuakeService.play(QuakeService.getRecordCount() - 1);
	}
}
