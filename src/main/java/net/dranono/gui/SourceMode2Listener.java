/*
 * Stores source mode 2 in AppSettings.getInstance() and redraws through DataRefresher. It then
 * re-enables OptionsPanel.sourceOptionCheck, which mode 0 disables. The stored source option is
 * not touched, so it keeps whatever mode 0 or the user last set.
 */
package net.dranono.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import net.dranono.app.AppSettings;
import net.dranono.ui.DataRefresher;

/**
 * ラジオボタンへのActionListener<br>
 */
final class SourceMode2Listener implements ActionListener {
	
	
	/**
	 * ラジオボタンの親のインスタンス
	 */
	private OptionsPanel owner;
	
	
	/**
	 * コンストラクタ
	 * @param optionsPanel 親のインスタンス
	 */
	SourceMode2Listener(OptionsPanel optionsPanel) {
		owner = optionsPanel;
	}
	
	
	/**
	 * モード2のラジオボタンのアクションリスナ
	 * @param e アクションイベント
	 */
	@Override
	public final void actionPerformed(ActionEvent e) {
		// The mode is stored before refresh, so the refresh sees the new mode.
		AppSettings.getInstance().setSourceMode(2);
		
		DataRefresher.refresh();
		
		// This unlocks the checkbox that mode 0 locked. Its current value is kept.
		owner.sourceOptionCheck.setEnabled(true);
	}
}
