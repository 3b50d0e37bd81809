/*
 * Thread whose run calls FlashbackPlayer.play once; the constructor argument is not kept.
 */
package net.dranono.gui;

import net.dranono.flashback.FlashbackPlayer;

final class FlashbackThread extends Thread {

	FlashbackThread(FlashbackListener flashbackListener) {
		
	}

	@Override
	public final void run() {
				        
				        FlashbackPlayer.play();
	}
	
	

}
