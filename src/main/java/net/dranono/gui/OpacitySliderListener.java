/*
 * Change listener for the General tab's opacity slider. It writes one fraction to both the map
 * opacity and the info opacity, asks DataRefresher to apply each, and updates the percent label.
 */
package net.dranono.gui;

import javax.swing.JLabel;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import net.dranono.app.AppSettings;
import net.dranono.ui.DataRefresher;

/**
 * Drag events are skipped; only the released value is applied. For example, 75 gives 0.75f for
 * both opacities and the label "75%".
 */
final class OpacitySliderListener implements ChangeListener {

	OpacitySliderListener(OptionsPanel optionsPanel, JLabel label) {
		this.label = label;
		
	}

	@Override
	public final void stateChanged(ChangeEvent e) {
		JSlider slider = (JSlider) e.getSource();

		int value;
		float opacity;
		
		if (!slider.getValueIsAdjusting()) {
			value = slider.getValue();
			// Float division keeps the fraction: 33 gives 0.33f, where integer division would give
			// 0.
			opacity = value / 100f;
			AppSettings.getCurrent().setOpacity(opacity);
			AppSettings.getCurrent().setInfoOpacity(opacity);
			// Both refreshes run after both setters, so each runs with the two opacities already
			// updated.
			DataRefresher.refreshOpacity();
			DataRefresher.refreshInfoOpacity();
			label.setText(value + "%");
		}

	}

	private final JLabel label;



}
