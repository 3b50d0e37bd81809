/*
 * Drives the tabs that SettingsFrame builds: changing a control stores its value in AppSettings at
 * once and can relabel other controls, and CancelListener then restores the stored values. The EEW
 * tab's local-only box swaps both its list and its caption.
 */
package net.dranono.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.dranono.app.AppSettings;
import net.dranono.ui.DataRefresher;

/**
 * The settings window's tabs as SettingsFrame builds them: controls store through their listeners,
 * Cancel puts the saved value back.
 */
class SettingsTabsTest {

	@BeforeAll
	static void openMainWindow() {
		// As Main does: the settings window applies its changes to the main window.
		if (DataRefresher.instance == null) {
			new DataRefresher();
		}
	}

	@Test
	void languageRelabelsTheShakingTabAndCancelPutsSavedValuesBack() {
		SettingsFrame frame = SettingsFrame.instance;
		frame.initTabs();
		SettingsPanel shaking = frame.shakingPanel;
		// With two languages, 1 - index picks the other one: 0 gives 1 and 1 gives 0.
		int other = 1 - AppSettings.getCurrent().getLanguage();
		boolean onTop = AppSettings.getCurrent().isAlwaysOnTop();
		shaking.languageBox.setSelectedIndex(other);
		frame.generalPanel.alwaysOnTopCheckBox.doClick();
		assertEquals(other, AppSettings.getCurrent().getLanguage());
		assertEquals(!onTop, AppSettings.getCurrent().isAlwaysOnTop());
		assertEquals(LocalizedText.get("shakingAlert"), shaking.shakingAlertCheckBox.getText());
		// Nothing was saved in this test, so Cancel must put back the language and always-on-top
		// values from before it.
		new CancelListener(frame).actionPerformed(null);
		assertEquals(1 - other, AppSettings.getCurrent().getLanguage());
		assertEquals(onTop, AppSettings.getCurrent().isAlwaysOnTop());
	}

	@Test
	void eewLocalOnlySwitchChangesListAndCaptionBothWays() {
		EewSettingsPanel eew = new EewSettingsPanel();
		boolean local = AppSettings.getCurrent().isEew1LocalOnly();
		// Two clicks cover both directions, on then off or the reverse, and each time the list
		// length, first entry and caption are compared.
		for (int i = 0; i < 2; i++) {
			eew.eew1LocalOnlyCheck.doClick();
			local = !local;
			String[] list = LocalizedText.getArray(local ? "EEW1StrsLoc" : "EEW1Strs");
			assertEquals(list.length, eew.eew1ComboBox.getItemCount());
			assertEquals(list[0], eew.eew1ComboBox.getItemAt(0));
			assertEquals(LocalizedText.get(local ? "maxExpIntLoc" : "maxExpIntNat"), eew.eew1MaxExpIntLabel.getText());
		}
	}
}
