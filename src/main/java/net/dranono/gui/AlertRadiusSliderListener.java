/*
 * Change listener for the radius slider on the shaking tab. It writes one radius to current
 * settings twice, as the alert radius and as the display radius, then updates the km label and may
 * redraw the shaking.
 */
package net.dranono.gui;

import javax.swing.JLabel;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import net.dranono.app.AppSettings;
import net.dranono.ui.DataRefresher;

/**
 * Only the released slider value is used. It sets both the alert and display radius, for example
 * 20 gives 100 km.
 */
final class AlertRadiusSliderListener implements ChangeListener {

	AlertRadiusSliderListener(SettingsPanel settingsPanel, JLabel label) {
		
		shakingPanel = settingsPanel;
		this.label = label;
	}

	@Override
	public final void stateChanged(ChangeEvent e) {
		JSlider slider = (JSlider) e.getSource();

		int value;
		float radius;
		
		if (!slider.getValueIsAdjusting()) {
			value = slider.getValue();
			// Each slider step is 5 km.
			radius = value * 5;
			AppSettings.getCurrent().setAlertRadius(radius);
			// Display and alert radius always receive the same value from this slider.
			AppSettings.getCurrent().setDisplayRadius(radius);
			// The label shows the stored alert radius read back and rounded, so step 7 shows "35
			// km".
			label.setText(Math.round(AppSettings.getCurrent().getAlertRadius()) + " km");
			
			// Shaking is redrawn only while the second preview is selected.
			if(shakingPanel.secondPreviewButton.isSelected()){
				DataRefresher.refreshShaking();
			}
		}

	}

	private SettingsPanel shakingPanel;
	private final JLabel label;


}
