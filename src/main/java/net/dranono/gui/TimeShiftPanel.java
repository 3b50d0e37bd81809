/*
 * Builds the time-shift tab from a description header, a slider from -180 to 0 minutes, a label
 * showing the slider value, and Replay and Live buttons. The slider and label start from the
 * negated shift minutes held by QuakeService, and refresh() resyncs them later. ReplayListener and
 * LiveListener read liveButton and timeSlider directly. ValueLabelListener keeps the label in step
 * with every slider change.
 */
package net.dranono.gui;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.SwingConstants;

import net.dranono.service.QuakeService;

public final class TimeShiftPanel extends JPanel {

	private JButton replayButton;
	/**
	 * Package-private so ReplayListener and LiveListener can reach these controls directly.
	 */
	JButton liveButton;
	private JLabel timeShiftLabel;
	private JPanel controlPanel;
	private JPanel headerPanel;
	JSlider timeSlider;

	public TimeShiftPanel() {
		headerPanel = new JPanel();
		timeShiftLabel = new JLabel();
		controlPanel = new JPanel();
		timeSlider = new JSlider();
		replayButton = new JButton();
		liveButton = new JButton();

		setLayout(new BorderLayout());

		timeShiftLabel.setHorizontalAlignment(SwingConstants.CENTER);
		timeShiftLabel.setText(LocalizedText.get("timeShiftDesc"));
		timeShiftLabel.setMaximumSize(new Dimension(200, 200));
		timeShiftLabel.setMinimumSize(new Dimension(66, 200));
		timeShiftLabel.setPreferredSize(new Dimension(750, 200));
		headerPanel.add(timeShiftLabel);

		add(headerPanel, BorderLayout.NORTH);

		// Negative positions are minutes back from now: -180 is three hours, with major ticks
		// every 30 and minor ticks every 5.
		timeSlider.setMaximum(0);
		timeSlider.setMinimum(-180);
		timeSlider.setMajorTickSpacing(30);
		timeSlider.setMinorTickSpacing(5);
		timeSlider.setPaintLabels(true);
		timeSlider.setPaintTicks(true);
		// A 45-minute shift puts the knob at -45; this runs before the change listener is
		// attached, so no event rewrites the label here.
		timeSlider.setValue(-QuakeService.getTimeShiftMinutes());
		timeSlider.setPreferredSize(new Dimension(500, 100));

		JLabel valueLabel = new JLabel((-QuakeService.getTimeShiftMinutes()) + LocalizedText.get("minute"));
		valueLabel.setPreferredSize(new Dimension(50, 61));
		
		controlPanel.add(timeSlider);
		controlPanel.add(valueLabel);
		
		timeSlider.addChangeListener(new ValueLabelListener(this, valueLabel));

		replayButton.setText(LocalizedText.get("replaybtn"));
		replayButton.addActionListener(new ReplayListener(this));

		controlPanel.add(replayButton);

		// Live starts enabled only if the service is already time-shifted when the panel is built.
		liveButton.setEnabled(QuakeService.isTimeShifted());
		liveButton.setText(LocalizedText.get("livebtn"));
		liveButton.addActionListener(new LiveListener(this, valueLabel));

		controlPanel.add(liveButton);

		add(controlPanel, BorderLayout.CENTER);
	}

	public final void updateLiveButton() {
		liveButton.setEnabled(QuakeService.isTimeShifted());
	}

	/**
	 * Shows the service's time shift on the slider (its label follows) and the Live button.
	 */
	public final void refresh() {
		timeSlider.setValue(-QuakeService.getTimeShiftMinutes());
		updateLiveButton();
	}
}
