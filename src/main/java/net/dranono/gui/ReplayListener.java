/*
 * Starts a replay from the time slider, which runs from -180 to 0. A value of -30 leaves live
 * mode, resets PlaybackControl, calls startTimeShift(30) and enables the Live button; at 0 nothing
 * happens.
 */
package net.dranono.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import net.dranono.seismic.PlaybackControl;
import net.dranono.service.QuakeService;

final class ReplayListener implements ActionListener {
	
    private TimeShiftPanel panel;

    ReplayListener(TimeShiftPanel panel) {
    	this.panel = panel;
    }

	@Override
	public final void actionPerformed(ActionEvent event) {
		if (panel.timeSlider.getValue() < 0) {
			QuakeService.setLive(false);
			PlaybackControl.reset();
			QuakeService.startTimeShift(- panel.timeSlider.getValue());
			panel.liveButton.setEnabled(true);
		}
	}
}
