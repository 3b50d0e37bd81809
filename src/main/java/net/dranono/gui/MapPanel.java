/*
 * Read-only view of four map settings. The constructor builds a two-column grid of localized
 * captions and value labels, then calls refresh to fill the values from AppSettings.getCurrent().
 * The values stay as shown until refresh is called again, and nothing here writes settings.
 */
package net.dranono.gui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import net.dranono.app.AppSettings;
import net.dranono.app.Settings;

/**
 * Map settings tab: shows how the map is drawn under the current settings (place labels, opacity,
 * overlay, lock). The General tab changes these; refresh shows the change at once.
 */
public final class MapPanel extends JPanel {

	/**
	 * Kept as fields so refresh can rewrite their text without rebuilding the grid.
	 */
	private final JLabel labelsValue = new JLabel();
	private final JLabel opacityValue = new JLabel();
	private final JLabel overlayValue = new JLabel();
	private final JLabel lockedValue = new JLabel();

	/**
	 * Builds the tab from the current settings.
	 */
	public MapPanel() {
		setPreferredSize(new Dimension(700, 530));
		setLayout(new BorderLayout());

		JLabel descriptionLabel = new JLabel(LocalizedText.get("mapDesc"));
		descriptionLabel.setHorizontalAlignment(SwingConstants.CENTER);
		descriptionLabel.setPreferredSize(new Dimension(750, 60));
		add(descriptionLabel, BorderLayout.NORTH);

		// Caption and value side by side, one setting a row.
		JPanel grid = new JPanel(new GridLayout(4, 2, 10, 5));
		grid.setBorder(BorderFactory.createEtchedBorder());
		// GridLayout fills row by row, so each caption must be added directly before its value.
		grid.add(new JLabel(LocalizedText.get("mapLabels")));
		grid.add(labelsValue);
		grid.add(new JLabel(LocalizedText.get("opacity")));
		grid.add(opacityValue);
		grid.add(new JLabel(LocalizedText.get("overlay")));
		grid.add(overlayValue);
		grid.add(new JLabel(LocalizedText.get("mapLocked")));
		grid.add(lockedValue);

		JPanel wrapper = new JPanel();
		// The wrapper's default FlowLayout keeps the grid at its preferred size instead of
		// stretching it over the centre area.
		wrapper.add(grid);
		add(wrapper, BorderLayout.CENTER);
		// Until this call the value labels are empty.
		refresh();
	}

	/**
	 * Reads the current settings again into the value labels.
	 */
	public final void refresh() {
		Settings settings = AppSettings.getCurrent();
		labelsValue.setText(onOff(settings.isMapLabels()));
		// Opacity is stored as a fraction: 0.75f times 100 rounds to 75 and shows as "75%".
		opacityValue.setText(Math.round(settings.getOpacity() * 100) + "%");
		overlayValue.setText(onOff(settings.isOverlayEnabled()));
		lockedValue.setText(onOff(settings.isMapLocked()));
	}

	/**
	 * The localized text for a flag.
	 */
	private static String onOff(boolean flag) {
		// Looks up "on" or "off" in the current language on each call, so the text follows a
		// language change made before refresh.
		return LocalizedText.get(flag ? "on" : "off");
	}
}
