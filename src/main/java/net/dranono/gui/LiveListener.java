/*
 * Switches the quake service back to live data, then resets the time-shift controls to match: Live
 * button disabled, slider at 0, and the label reading 0 with the localized minute unit.
 */
package net.dranono.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;

import net.dranono.service.QuakeService;

final class LiveListener implements ActionListener {
	
	private TimeShiftPanel panel;
    private final JLabel valueLabel;

    LiveListener(TimeShiftPanel panel, JLabel valueLabel) {
        this.panel = panel;
    	this.valueLabel = valueLabel;
    }
	
	@Override
	public final void actionPerformed(ActionEvent event) {
		QuakeService.returnToLive();
		panel.liveButton.setEnabled(false);
		panel.timeSlider.setValue(0);
		valueLabel.setText("0" + LocalizedText.get("minute"));
	}
}
