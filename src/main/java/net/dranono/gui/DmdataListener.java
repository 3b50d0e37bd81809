/*
 * Starts a new DmdataThread on every click of the DMDATA button, so the fetch runs away from the
 * Swing event thread.
 */
package net.dranono.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * DMDATAを読み込むボタンに接続するActionListener<br>
 */
final class DmdataListener implements ActionListener {
	
	
	/**
	 * コンストラクタ
	 * @param stationPanel 親のインスタンス
	 */
	DmdataListener(StationPanel stationPanel) {
		
	}
	
	
	/**
	 * DMDATAを読み込むボタンのアクションリスナ
	 * @param e アクションイベント
	 */
	@Override
	public final void actionPerformed(ActionEvent e) {
		// Each click makes and starts its own thread.
		DmdataThread thread = new DmdataThread(this);
		thread.start();
	}
}
