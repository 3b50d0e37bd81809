package net.dranono.gui;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;

import org.junit.jupiter.api.Test;

import net.dranono.app.Playback;

/**
 * The sound buttons of the Shaking, EEW and General tabs run Playback; on a machine without a sound
 * device (or for a sound that does not exist) it prints that and goes on.
 */
class SoundButtonsTest {

	@Test
	void soundButtonsAndAnUnknownSoundRunWithoutFailing() {
		SettingsPanel shaking = new SettingsPanel();
		EewSettingsPanel eew = new EewSettingsPanel();
		assertDoesNotThrow(() -> {
			shaking.defaultPreviewButton.doClick();
			new StopListener2(shaking).actionPerformed(null);
			new ResumeListener(shaking).actionPerformed(null);
			new RefreshListener(shaking).actionPerformed(null);
			new Eew1TestSoundListener(eew).actionPerformed(null);
			new Eew2TestSoundListener(eew).actionPerformed(null);
			new ResetListener(null).actionPerformed(null);
			Playback.play(99);
		});
	}
}
