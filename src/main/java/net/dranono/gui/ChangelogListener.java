/*
 * Opens the changelog page in the default browser when the About tab's button is pressed. An I/O
 * failure or a malformed URI is only printed, so the click then does nothing visible.
 */
package net.dranono.gui;

import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import net.dranono.app.AppSettings;

final class ChangelogListener implements ActionListener {

	ChangelogListener(AboutPanel aboutPanel) {
		
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// Language value 0 takes the first branch and every other value takes the second, but both
		// branches browse to the same address.
		if(AppSettings.getCurrent().getLanguage() == 0){
			try {
				Desktop.getDesktop().browse(new URI("https://seismoviewer.example/changelog.html"));
			} catch (IOException ioe) {
				ioe.printStackTrace();
			} catch (URISyntaxException uriException) {
				uriException.printStackTrace();
			}
		}else{
			try {
				Desktop.getDesktop().browse(new URI("https://seismoviewer.example/changelog.html"));
			} catch (IOException ioe) {
				ioe.printStackTrace();
			} catch (URISyntaxException uriException) {
				uriException.printStackTrace();
			}			
		}

	}

}
