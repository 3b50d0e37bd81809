/*
 * Thread whose whole run is one DmdataClient.fetch call, so the GUI stays responsive while it
 * works.
 */
package net.dranono.gui;

import net.dranono.dmdata.DmdataClient;

/**
 * DMDATAの読み込みを別スレッドで行うクラス<br>
 */
final class DmdataThread extends Thread {
	
	
	/**
	 * コンストラクタ
	 * @param listener DmdataListener
	 */
	DmdataThread(DmdataListener listener) {
		
	}
	
	
	/**
	 * スレッドの処理
	 */
	@Override
	public final void run() {
		DmdataClient.fetch();
	}
}
