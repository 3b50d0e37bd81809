/*
 * Copies the detail-display check box of the options panel into AppSettings on each click, then
 * passes the stored value on to DataRefresher.
 */
package net.dranono.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import net.dranono.app.AppSettings;
import net.dranono.ui.DataRefresher;

/**
 * 基本設定タブの詳細表示チェックボックスのActionListener<br>
 */
final class DetailListener implements ActionListener {
	
	
	/**
	 * 親クラスインスタンス
	 */
	private OptionsPanel owner;
	
	
	/**
	 * コンストラクタ
	 * @param optionsPanel 親のインスタンス
	 */
	DetailListener(OptionsPanel optionsPanel) {
		owner = optionsPanel;
	}
	
	
	/**
	 * チェックボックスのアクションリスナ<br>
	 * 設定に反映してから表示側にも適用する
	 * @param e アクションイベント
	 */
	@Override
	public final void actionPerformed(ActionEvent e) {
		AppSettings.getInstance().setDetailShown(owner.detailCheck.isSelected());
		// The value is read back from the settings, not from the check box, so the display follows
		// whatever the settings object holds.
		DataRefresher.setDetailShown(AppSettings.getInstance().isDetailShown());
	}
}
