/*
 * Counterpart of Eew1TestSoundListener: every click calls Playback.play with 2. The constructor
 * stores no reference, so the listener carries no state between clicks.
 */
package net.dranono.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import net.dranono.app.Playback;

/**
 * EEW2のテスト音ボタンのActionListener<br>
 * Plays the EEW2 sound whatever the sound check box says; it changes no setting.
 */
final class Eew2TestSoundListener implements ActionListener {

	/**
	 * The EEW tab passes itself; the sound played does not depend on it.
	 */
	Eew2TestSoundListener(EewSettingsPanel panel) {
	}

	/**
	 * テスト音ボタンのアクションリスナ
	 * @param e アクションイベント
	 */
	@Override
	public final void actionPerformed(ActionEvent e) {
		Playback.play(2);
	}
}
