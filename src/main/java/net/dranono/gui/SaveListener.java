/*
 * Save button handler. It applies the wake-screen choice to the current settings, persists them
 * with AppSettings.save and hides the settings frame.
 */
package net.dranono.gui;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JOptionPane;

import net.dranono.app.AppSettings;
import net.dranono.app.ScreenWake;
import net.dranono.seismic.PlaybackControl;

final class SaveListener implements ActionListener {

	SaveListener(SettingsFrame settingsFrame) {
		owner = settingsFrame;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {

		boolean wakeScreenSwitchedOn;
		
		owner.workingSettings.getLanguage();
		owner.savedSettings.getLanguage();
		// This is true only on a false-to-true change between the snapshot and the edited copy.
		// Turning the option off, or leaving it unchanged, takes the plain copy further down.
		if(!owner.savedSettings.isWakeScreen() && owner.workingSettings.isWakeScreen()){ wakeScreenSwitchedOn = true; } else { wakeScreenSwitchedOn = false; }
		if(wakeScreenSwitchedOn){
			// Confirmation is asked for only when ScreenWake is supported. OK enables it at once.
			if(ScreenWake.isSupported()){
				JLabel textLabel = new JLabel(LocalizedText.get("wakeUpScreenNotif"));
				textLabel.setFont(new Font("M+ 2p", Font.PLAIN, 12));
				int dialogResult = JOptionPane.showConfirmDialog(null, textLabel, "", JOptionPane.OK_CANCEL_OPTION);
				// Cancel or closing the dialog unticks the box and returns without
				// saving or hiding.
				if(dialogResult != JOptionPane.OK_OPTION){
					owner.generalPanel.getWakeScreenCheckBox().setSelected(false);
					owner.workingSettings.setWakeScreen(false);
					return;
				}else{
					ScreenWake.enable();
					AppSettings.getCurrent().setWakeScreen(true);
				}
					
			}else{
				// Without support the flag is still stored, but ScreenWake.enable is never called.
				AppSettings.getCurrent().setWakeScreen(true);
			}
		}else{
			AppSettings.getCurrent().setWakeScreen(owner.workingSettings.isWakeScreen());			
		}
		// Clears any shaking preview chosen on the shaking tab before the settings are written.
		PlaybackControl.setPreview(-1);
		AppSettings.save();
		owner.setVisible(false);
	}

	private SettingsFrame owner;

}
