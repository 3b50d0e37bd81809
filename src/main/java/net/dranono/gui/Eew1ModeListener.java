/*
 * Handles the EEW1 local-only check box. It stores the flag, then switches the maximum-intensity
 * label and the combo box list between their local and national texts, and selects the index that
 * the settings keep for that mode. Because each mode has its own index, switching back restores
 * the earlier choice.
 */
package net.dranono.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultComboBoxModel;

import net.dranono.app.AppSettings;

/**
 * EEWタブのEEW1ローカル限定チェックボックスのActionListener<br>
 */
final class Eew1ModeListener implements ActionListener {

	
	/**
	 * 親クラスインスタンス
	 */
	private EewSettingsPanel panel;
	
	
	/**
	 * コンストラクタ
	 * @param eewPanel 親のインスタンス
	 */
	Eew1ModeListener(EewSettingsPanel eewPanel) {
		panel = eewPanel;
	}
	
	
	/**
	 * チェックボックスのアクションリスナ
	 * @param e アクションイベント
	 */
	@Override
	public final void actionPerformed(ActionEvent e) {
    	// ローカル限定にするかを設定に反映
    	AppSettings.getInstance().setEew1LocalOnly(panel.eew1LocalOnlyCheck.isSelected());
    	// ローカル限定だったら表記を変える
		String maxExpIntStr = LocalizedText.get("maxExpIntNat");
		// The flag is read back from the settings, so the label and the list follow the stored
		// value.
		if (AppSettings.getInstance().isEew1LocalOnly())
     		maxExpIntStr = LocalizedText.get("maxExpIntLoc");
     	panel.eew1MaxExpIntLabel.setText(maxExpIntStr);
     	// ローカル限定だったらコンボボックスの内容と選択位置を変える
     	if (AppSettings.getInstance().isEew1LocalOnly()) {
     		// The model is replaced before selecting, so the stored index refers to the new list.
     		// setSelectedIndex throws IllegalArgumentException if that index lies outside the new
     		// list.
     		panel.eew1ComboBox.setModel(new DefaultComboBoxModel<String>(LocalizedText.getArray("EEW1StrsLoc")));
     		panel.eew1ComboBox.setSelectedIndex(AppSettings.getInstance().getEew1LocalIndex());
     	} else {
     		panel.eew1ComboBox.setModel(new DefaultComboBoxModel<String>(LocalizedText.getArray("EEW1Strs")));
     		panel.eew1ComboBox.setSelectedIndex(AppSettings.getInstance().getEew1NationalIndex());
     	}
	}
}
