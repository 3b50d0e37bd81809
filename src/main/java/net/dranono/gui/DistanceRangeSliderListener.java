/*
 * Change listener for the distance slider on the shaking tab. When the slider is released it
 * converts the step to kilometres and stores the result as the distance range in
 * AppSettings.getInstance(). It then relabels and redraws if the distance toggle is on.
 */
package net.dranono.gui;

import javax.swing.JLabel;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import net.dranono.app.AppSettings;
import net.dranono.ui.DataRefresher;

final class DistanceRangeSliderListener implements ChangeListener {
	
	/**
	 * The shaking tab, read for its distance toggle on every change.
	 */
	private SettingsPanel panel;
    private final JLabel valueLabel;

    DistanceRangeSliderListener(SettingsPanel panel, JLabel valueLabel) {
    	this.panel = panel;
    	this.valueLabel = valueLabel;
    }

	@Override
	public final void stateChanged(ChangeEvent event) {
		JSlider slider = (JSlider) event.getSource();

		// Acts only once a drag ends, so intermediate values are never stored.
		if (!slider.getValueIsAdjusting()) {
			// Step 0 stores 0 km; the label then reads "0 km".
			int step = slider.getValue();

			// one slider step is 5 km
			float distance = step * 5;
			AppSettings.getInstance().setDistanceRange(distance);
			// The label shows the stored value read back and rounded. For example, step 12 shows
			// 60 km.
			valueLabel.setText(Math.round(AppSettings.getInstance().getDistanceRange()) + " km");

			// Redraws only while the distance toggle is on.
			if (panel.distanceToggle.isSelected()) {
				DataRefresher.refresh();
			}
		}
	}
}
