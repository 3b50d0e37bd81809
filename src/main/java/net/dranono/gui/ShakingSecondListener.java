/*
 * Toggle handler for the second shaking preview. Selecting it plays preview 2, deselecting clears
 * the preview with -1, and then the shaking display redraws.
 */
package net.dranono.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import net.dranono.ui.DataRefresher;
import net.dranono.seismic.PlaybackControl;

final class ShakingSecondListener implements ActionListener {

	ShakingSecondListener(SettingsPanel settingsPanel) {
		
		shakingPanel = settingsPanel;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		if(shakingPanel.secondPreviewButton.isSelected()){
			PlaybackControl.setPreview(2);
			// Unselects the other two buttons so only one preview is shown at a time.
			shakingPanel.firstPreviewButton.setSelected(false);
			shakingPanel.defaultPreviewButton.setSelected(false);
		}else{
			PlaybackControl.setPreview(-1);
		}
		DataRefresher.refreshShaking();

	}

	private SettingsPanel shakingPanel;

}
