package net.dranono.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

import net.dranono.app.AppSettings;

/**
 * 種表示チェックボックスに接続するActionListener<br>
 */
final class SeedDebugListener implements ActionListener {
	
	
	/**
	 * 対象のチェックボックス
	 */
	private final JCheckBox seedChk;
	
	
	/**
	 * コンストラクタ
	 * @param stationPanel 親のインスタンス
	 * @param chk チェックボックス
	 */
	SeedDebugListener(StationPanel stationPanel, JCheckBox chk) {
		// Only the checkbox is kept; the panel argument is not needed, and each toggle copies the
		// state into the setting.
		seedChk = chk;
	}
	
	
	/**
	 * 種表示チェックボックスのアクションリスナ
	 * @param e アクションイベント
	 */
	@Override
	public final void actionPerformed(ActionEvent e) {
		// 設定に反映
		AppSettings.getInstance().setSeedDebug(seedChk.isSelected());
	}
}
