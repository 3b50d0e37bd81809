/*
 * Stores source mode 0 in AppSettings.getInstance() and redraws through DataRefresher. It then
 * turns the linked source option on in the settings and in OptionsPanel.sourceOptionCheck, and
 * disables that box. The listeners for modes 1 and 2 share this field and enable the box again.
 */
package net.dranono.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import net.dranono.app.AppSettings;
import net.dranono.ui.DataRefresher;

/**
 * ラジオボタンへのActionListener<br>
 */
final class SourceMode0Listener implements ActionListener {
	
	
	/**
	 * ラジオボタンの親のインスタンス
	 */
	private OptionsPanel owner;
	
	
	/**
	 * コンストラクタ
	 * @param optionsPanel 親のインスタンス
	 */
	SourceMode0Listener(OptionsPanel optionsPanel) {
		owner = optionsPanel;
	}
	
	
	/**
	 * モード0のラジオボタンのアクションリスナ<br>
	 * 連動するチェックボックスはオンに固定する
	 * @param e アクションイベント
	 */
	@Override
	public final void actionPerformed(ActionEvent e) {
		// The mode is stored before refresh, so the refresh sees the new mode.
		AppSettings.getInstance().setSourceMode(0);
		
		DataRefresher.refresh();
		
		// Mode 0 forces the option on in both the setting and the checkbox, then locks the
		// checkbox.
		AppSettings.getInstance().setSourceOption(true);
		owner.sourceOptionCheck.setSelected(true);
		owner.sourceOptionCheck.setEnabled(false);
	}
}
