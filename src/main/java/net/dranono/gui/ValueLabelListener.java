/*
 * On every slider change, including each step of a drag, rewrites the label with the slider's
 * current value followed by the localized minute unit, as in "-30" plus the unit.
 */
package net.dranono.gui;

import javax.swing.JLabel;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class ValueLabelListener implements ChangeListener {
    
	private final JLabel valueLabel;

	ValueLabelListener(TimeShiftPanel panel, JLabel valueLabel) {
    	this.valueLabel = valueLabel; 
    }

	@Override
    public final void stateChanged(ChangeEvent event) {
        JSlider slider = (JSlider) event.getSource();
        valueLabel.setText((slider.getValue()) + LocalizedText.get("minute"));
    }
}
