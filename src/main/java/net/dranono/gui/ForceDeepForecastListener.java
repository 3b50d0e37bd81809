/*
 * Copies the forecast check box of the EEW panel into the force-deep-forecast setting on each
 * click; the panel is kept only to read that check box.
 */
package net.dranono.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import net.dranono.app.AppSettings;

/**
 * EEWタブの予測チェックボックスのActionListener<br>
 */
final class ForceDeepForecastListener implements ActionListener {
	
	
	/**
	 * 親クラスインスタンス
	 */
	private EewSettingsPanel panel;
	
	
	/**
	 * コンストラクタ
	 * @param eewPanel 親のインスタンス
	 */
	ForceDeepForecastListener(EewSettingsPanel eewPanel) {
		panel = eewPanel;
	}
	
	
	/**
	 * チェックボックスのアクションリスナ
	 * @param e アクションイベント
	 */
	@Override
	public final void actionPerformed(ActionEvent e) {
		// 設定に反映
		AppSettings.getInstance().setForceDeepForecast(panel.forceDeepForecastCheck.isSelected());
	}
}
