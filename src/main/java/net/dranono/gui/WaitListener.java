/*
 * Passes the waiting check box state to the options panel's handler on each click; unlike the
 * other check box listeners, it does not write to AppSettings.
 */
package net.dranono.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * 動作設定タブの待ち受けチェックボックスのActionListener<br>
 */
final class WaitListener implements ActionListener {
	
	
	/**
	 * 親クラスインスタンス
	 */
	private OptionsPanel owner;
	
	
	/**
	 * コンストラクタ
	 * @param optionsPanel 親のインスタンス
	 */
	WaitListener(OptionsPanel optionsPanel) {
		owner = optionsPanel;
	}
	
	
	/**
	 * チェックボックスのアクションリスナ
	 * @param e アクションイベント
	 */
	@Override
	public final void actionPerformed(ActionEvent e) {
		owner.handler.setWaiting(owner.waitCheck.isSelected());
	}
}
