/*
 * Toggle handler for the first shaking preview. Selecting it plays preview 1, deselecting clears
 * the preview with -1, and then the shaking display redraws.
 */
package net.dranono.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import net.dranono.ui.DataRefresher;
import net.dranono.seismic.PlaybackControl;

final class ShakingFirstListener implements ActionListener {

	ShakingFirstListener(SettingsPanel settingsPanel) {
		
		shakingPanel = settingsPanel;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		if(shakingPanel.firstPreviewButton.isSelected()){
			PlaybackControl.setPreview(1);
			// Unselects the other two buttons so only one preview is shown at a time.
			shakingPanel.defaultPreviewButton.setSelected(false);
			shakingPanel.secondPreviewButton.setSelected(false);
		}else{
			PlaybackControl.setPreview(-1);
		}
		DataRefresher.refreshShaking();

	}

	private SettingsPanel shakingPanel;

}
