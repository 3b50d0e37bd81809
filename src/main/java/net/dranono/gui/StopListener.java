package net.dranono.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

import net.dranono.service.QuakeService;

/**
 * 停止ボタンに接続するActionListener<br>
 */
final class StopListener implements ActionListener {
	
	
	/**
	 * 停止ボタン
	 */
	private final JButton button;
	
	
	/**
	 * コンストラクタ
	 * @param stationPanel ボタンを持つ親のインスタンス
	 * @param btn ボタン
	 */
	StopListener(StationPanel stationPanel, JButton btn) {
		// Only the stop button is kept, so it can be disabled after stopping.
		button = btn;
	}
	
	
	/**
	 * 停止ボタンのアクションリスナ
	 * @param e アクションイベント
	 */
	@Override
	public final void actionPerformed(ActionEvent e) {
		// 動作停止
    	QuakeService.stop();
    	// Disabled until a play listener enables it again.
    	button.setEnabled(false);
	}
}
