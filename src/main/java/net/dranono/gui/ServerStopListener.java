package net.dranono.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import net.dranono.app.ServerControl;

/**
 * サーバー稼働停止ボタンのActionListener<br>
 */
final class ServerStopListener implements ActionListener {

	
	/**
	 * コンストラクタ
	 * @param eewPanel 親のインスタンス
	 */
	ServerStopListener(EewSettingsPanel eewPanel) {
		
	}
	
	
	/**
	 * 稼働停止ボタンの動作
	 * @param e アクションイベント
	 */
	@Override
	public final void actionPerformed(ActionEvent e) {
		// The panel argument is not needed; stopping acts on ServerControl alone.
		ServerControl.stop();
	}
}
