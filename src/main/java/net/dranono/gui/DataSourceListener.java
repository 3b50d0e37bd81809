/*
 * Combo listener on the General tab. It stores the selected host index as the data source, reading
 * the combo through the panel's package field at click time. Outside a replay it then calls
 * PlaybackControl.reconnect.
 */
package net.dranono.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import net.dranono.app.AppSettings;
import net.dranono.seismic.PlaybackControl;
import net.dranono.service.QuakeService;

/**
 * The data source is stored as the combo index, so option order must match stored values. The
 * service reconnects at once unless replaying.
 */
final class DataSourceListener implements ActionListener {

	DataSourceListener(OptionsPanel optionsPanel) {
		
		generalPanel = optionsPanel;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		AppSettings.getCurrent().setDataSource(generalPanel.dataSourceComboBox.getSelectedIndex());
		if(!QuakeService.isReplaying()){
			PlaybackControl.reconnect();
		}
	}

	private OptionsPanel generalPanel;

}
