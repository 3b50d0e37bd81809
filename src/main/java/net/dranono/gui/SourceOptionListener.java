/*
 * Copies the mode-linked source option check box of the options panel into AppSettings on each
 * click.
 */
package net.dranono.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import net.dranono.app.AppSettings;

/**
 * モードに連動するチェックボックスのActionListener<br>
 */
final class SourceOptionListener implements ActionListener {
	
	
	/**
	 * 親クラスインスタンス
	 */
	private OptionsPanel owner;
	
	
	/**
	 * コンストラクタ
	 * @param optionsPanel 親のインスタンス
	 */
	SourceOptionListener(OptionsPanel optionsPanel) {
		owner = optionsPanel;
	}
	
	
	/**
	 * チェックボックスのアクションリスナ
	 * @param e アクションイベント
	 */
	@Override
	public final void actionPerformed(ActionEvent e) {
		AppSettings.getInstance().setSourceOption(owner.sourceOptionCheck.isSelected());
	}
}
