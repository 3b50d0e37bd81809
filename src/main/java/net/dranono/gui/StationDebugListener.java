/*
 * Copies the station-debug check box state into AppSettings on each click.
 */
package net.dranono.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

import net.dranono.app.AppSettings;

/**
 * 計測点情報表示チェックボックスに接続するActionListener<br>
 */
final class StationDebugListener implements ActionListener {
	
	
	/**
	 * 対象のチェックボックス
	 */
	private final JCheckBox stationChk;
	
	
	/**
	 * コンストラクタ
	 * @param stationPanel チェックボックスを持つ親のインスタンス
	 * @param chk チェックボックス
	 */
	StationDebugListener(StationPanel stationPanel, JCheckBox chk) {
		// Keeps the check box whose state each click copies to the settings.
		stationChk = chk;
	}
	
	
	/**
	 * 計測点情報表示チェックボックスのアクションリスナ
	 * @param e アクションイベント
	 */
	@Override
	public final void actionPerformed(ActionEvent e) {
		AppSettings.getInstance().setStationDebug(stationChk.isSelected());
	}
}
