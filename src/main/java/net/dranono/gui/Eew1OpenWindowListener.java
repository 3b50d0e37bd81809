/*
 * Copies the EEW1 open-window check box state into AppSettings on each click; the panel is kept
 * only so this check box can be read.
 */
package net.dranono.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import net.dranono.app.AppSettings;

/**
 * EEWタブのEEW1ウィンドウを開くチェックボックスのActionListener<br>
 */
final class Eew1OpenWindowListener implements ActionListener {

	
	/**
	 * 親クラスインスタンス
	 */
	private EewSettingsPanel panel;
	
	
	/**
	 * コンストラクタ
	 * @param eewPanel 親のインスタンス
	 */
	Eew1OpenWindowListener(EewSettingsPanel eewPanel) {
		panel = eewPanel;
	}
	
	
	/**
	 * チェックボックスのアクションリスナ
	 * @param e アクションイベント
	 */
	@Override
	public final void actionPerformed(ActionEvent e) {
    	// 設定に反映
		AppSettings.getInstance().setEew1OpenWindow(panel.eew1OpenWindowCheck.isSelected());
	}
}
