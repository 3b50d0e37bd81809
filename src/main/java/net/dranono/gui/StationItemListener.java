package net.dranono.gui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Listener for the record combo box that ignores every selection change.
 */
final class StationItemListener implements ItemListener {

	
	/**
	 * コンストラクタ
	 * @param stationPanel 親のインスタンス
	 */
	StationItemListener(StationPanel stationPanel) {
		
	}
	
	
	/**
	 * 選択変更時の処理（何もしない）
	 * @param e 状態の変更イベント
	 */
	@Override
	public final void itemStateChanged(ItemEvent e) {
	}
}
