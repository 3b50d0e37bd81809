/*
 * Starts local playback of the record selected in the panel's combo box. It first switches
 * QuakeService to local mode and resets Playback, then enables the Stop button that it shares with
 * StopListener.
 */
package net.dranono.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

import net.dranono.service.QuakeService;
import net.dranono.app.Playback;

/**
 * ローカル再生ボタンに接続するActionListener<br>
 */
final class PlayLocalListener implements ActionListener {
	
	
	/**
	 * ボタンの持ち主
	 */
	private StationPanel panel;
	
	/**
	 * 停止ボタンのインスタンス
	 */
	private final JButton button;
	
	
	/**
	 * コンストラクタ
	 * @param stationPanel ボタンを持つ親のインスタンス
	 * @param btn 停止ボタンのインスタンス
	 */
	PlayLocalListener(StationPanel stationPanel, JButton btn) {
		panel = stationPanel;
		button = btn;
	}
	
	
	/**
	 * ローカル再生ボタンのアクションリスナ
	 * @param e アクションイベント
	 */
	@Override
	public final void actionPerformed(ActionEvent e) {
		// ローカルモードにして、選択された記録の再生を開始
		QuakeService.setLocalMode(true);
		Playback.reset();
		// getSelectedIndex gives -1 when the list is empty or nothing is selected, and that value
		// is passed to play unchanged.
		QuakeService.play(panel.stationBox.getSelectedIndex());
		// StopListener disables this button again when playback is stopped.
		button.setEnabled(true);
	}
}
