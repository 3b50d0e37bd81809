/*
 * Copies the EEW panel's quick-report check box into the low-accuracy EEW setting on each click;
 * the panel is held only to read the box.
 */
package net.dranono.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import net.dranono.app.AppSettings;

/**
 * EEWタブの速報チェックボックスのActionListener<br>
 */
final class LowAccEewListener implements ActionListener {
	
	
	/**
	 * 親クラスインスタンス
	 */
	private EewSettingsPanel panel;
	
	
	/**
	 * コンストラクタ
	 * @param eewPanel 親のインスタンス
	 */
	LowAccEewListener(EewSettingsPanel eewPanel) {
		panel = eewPanel;
	}
	
	
	/**
	 * チェックボックスのアクションリスナ
	 * @param e アクションイベント
	 */
	@Override
	public final void actionPerformed(ActionEvent e) {
		// チェックボックスの読み取り結果でセット
		AppSettings.getInstance().setLowAccEew(panel.lowAccEewCheck.isSelected());
	}
}
