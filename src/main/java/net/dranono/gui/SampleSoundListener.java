/*
 * Click counter for the sample sound button. The count and the window start live on the
 * SettingsPanel, not in the listener, so they persist from one click to the next.
 */
package net.dranono.gui;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JOptionPane;

import net.dranono.app.AppSettings;
import net.dranono.app.Playback;

/**
 * Plays the sample sound on each click; ten clicks within five seconds also show a greeting.
 */
final class SampleSoundListener implements ActionListener {

	private SettingsPanel panel;

    SampleSoundListener(SettingsPanel panel) {
    	this.panel = panel;
    }

	@Override
	public final void actionPerformed(ActionEvent event) {
		// The sample plays on every click, whatever the count.
		Playback.playSample();
		
		// The five-second window starts at the first click.
		if (panel.clickCount == 0) {
			panel.lastClickTime = System.currentTimeMillis();
		}
	
		panel.clickCount++;
	
		// Ten or more clicks spread over more than 5000 ms reset the count. At exactly 5000 ms,
		// neither branch runs and the count keeps rising.
		if (panel.clickCount >= 10 && System.currentTimeMillis() - panel.lastClickTime > 5000) {
			panel.clickCount = 0;
			panel.lastClickTime = 0;
		}
	
		// Ten clicks within 4 seconds arrive here with a count of 10 and show the modal dialog;
		// the count is reset only after the dialog is dismissed. Ten clicks over 6 seconds were
		// reset just above, so the count starts again from zero.
		if (panel.clickCount >= 10 && System.currentTimeMillis() - panel.lastClickTime < 5000) {
			JLabel message = new JLabel("よこそう!");
			message.setFont(new Font(AppSettings.getInstance().getFontName(), Font.BOLD, 18));
			JOptionPane.showMessageDialog(null, message, "DranoNo", JOptionPane.WARNING_MESSAGE);
			
			panel.clickCount = 0;
			panel.lastClickTime = 0;
		}
	}
}
