/*
 * Turns the offset slider position into a distance in kilometres, stores it in AppSettings, shows
 * it in the label, and refreshes data only if the panel's offset toggle is on.
 */
package net.dranono.gui;

import javax.swing.JLabel;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import net.dranono.app.AppSettings;
import net.dranono.ui.DataRefresher;

final class OffsetSliderListener implements ChangeListener {
	
	private SettingsPanel panel;
    private final JLabel valueLabel;

    OffsetSliderListener(SettingsPanel panel, JLabel valueLabel) {
    	this.panel = panel;
    	this.valueLabel = valueLabel;
    }

	@Override
	public final void stateChanged(ChangeEvent event) {
		JSlider slider = (JSlider) event.getSource();

		// Events fired mid-drag are skipped, so one drag writes the settings once, when the knob
		// is released.
		if (!slider.getValueIsAdjusting()) {
			int offset = slider.getValue();

			// one slider step is 5 km
			float multipliedOffset = offset * 5;
			AppSettings.getInstance().setOffsetDistance(multipliedOffset);
			AppSettings.getInstance().updateOffsetDistance(multipliedOffset);
			// The label reads the stored value back and rounds it: slider 3 gives 15.0, shown as
			// "15 km".
			valueLabel.setText(Math.round(AppSettings.getInstance().getOffsetDistance()) + " km");

			if (panel.offsetToggle.isSelected()) {
				DataRefresher.refresh();
			}
		}
	}
}
