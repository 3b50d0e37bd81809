/*
 * Reconnect button listener on the General tab. Each click clears NetworkControl and then
 * initialises it again; the constructor stores nothing, so repeated clicks repeat the same cycle.
 */
package net.dranono.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import net.dranono.app.NetworkControl;

/**
 * 初期化ボタンのActionListener<br>
 */
final class ReconnectListener implements ActionListener {
	
	
	/**
	 * コンストラクタ
	 * @param optionsPanel 親のインスタンス
	 */
	ReconnectListener(OptionsPanel optionsPanel) {
		
	}
	
	
	/**
	 * ボタンのアクションリスナ
	 * @param e アクションイベント
	 */
	@Override
	public final void actionPerformed(ActionEvent e) {
		// Cleared before init, so the network state is rebuilt from scratch.
		NetworkControl.clear();
		NetworkControl.init();
	}
}
