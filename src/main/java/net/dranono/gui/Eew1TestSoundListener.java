/*
 * Each click calls Playback.play with 1, where the EEW2 listener passes 2. The constructor keeps
 * nothing, so the listener carries no state between clicks.
 */
package net.dranono.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import net.dranono.app.Playback;

/**
 * EEW1のテスト音ボタンのActionListener<br>
 * Plays the EEW1 sound whatever the sound check box says; it changes no setting.
 */
final class Eew1TestSoundListener implements ActionListener {

	/**
	 * The EEW tab passes itself; the sound played does not depend on it.
	 */
	Eew1TestSoundListener(EewSettingsPanel panel) {
	}

	/**
	 * テスト音ボタンのアクションリスナ
	 * @param e アクションイベント
	 */
	@Override
	public final void actionPerformed(ActionEvent e) {
		Playback.play(1);
	}
}
