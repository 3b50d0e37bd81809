package net.dranono.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import net.dranono.app.ServerControl;

/**
 * サーバー稼働開始ボタンのActionListener<br>
 */
final class ServerStartListener implements ActionListener {

	
	/**
	 * コンストラクタ
	 * @param eewPanel 親のインスタンス
	 */
	ServerStartListener(EewSettingsPanel eewPanel) {
		
	}
	
	
	/**
	 * 稼働開始ボタンの動作
	 * @param e アクションイベント
	 */
	@Override
	public final void actionPerformed(ActionEvent e) {
		// The panel argument is not needed; starting acts on ServerControl alone.
		ServerControl.start();
	}
}
