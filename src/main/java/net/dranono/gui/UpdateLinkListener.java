/*
 * Opens the update page in the default browser; the constructor ignores its panel argument.
 */
package net.dranono.gui;

import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

final class UpdateLinkListener implements ActionListener {

	UpdateLinkListener(OptionsPanel optionsPanel) {
		
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// An I/O failure or a malformed URI is only printed, so nothing visible happens.
		try {
			Desktop.getDesktop().browse(new URI("https://seismoviewer.example/update.html"));
		} catch (IOException ioe) {
			ioe.printStackTrace();
		} catch (URISyntaxException uriException) {
			uriException.printStackTrace();
		}

	}

}
