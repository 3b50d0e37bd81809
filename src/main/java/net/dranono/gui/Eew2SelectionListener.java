/*
 * Stores the EEW2 combo box selection in the index slot of the current mode, local or national, so
 * each mode remembers its own choice.
 */
package net.dranono.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import net.dranono.app.AppSettings;

/**
 * EEWタブのコンボボックスのActionListener<br>
 */
final class Eew2SelectionListener implements ActionListener {

	
	/**
	 * 親クラスインスタンス
	 */
	private EewSettingsPanel panel;
	
	
	/**
	 * コンストラクタ
	 * @param eewPanel 親のインスタンス
	 */
	Eew2SelectionListener(EewSettingsPanel eewPanel) {
		panel = eewPanel;
	}
	
	
	/**
	 * コンボボックスのアクションリスナ
	 * @param e アクションイベント
	 */
	@Override
	public final void actionPerformed(ActionEvent e) {
		// インデックスを設定
		if (AppSettings.getInstance().isEew2LocalOnly()) {
			// The byte cast keeps the low eight bits; with no selection, -1 is stored as -1.
			AppSettings.getInstance().setEew2LocalIndex((byte)panel.eew2ComboBox.getSelectedIndex());
		} else {
			AppSettings.getInstance().setEew2NationalIndex((byte)panel.eew2ComboBox.getSelectedIndex());
		}
	}
}
