/*
 * Builds the General settings tab from a working Settings object as three bordered groups stacked
 * vertically: data source, window and look, and update and sound. Each group holds left-aligned
 * rows. Every control is first set from the working settings and only then given its listener, so
 * building the tab writes nothing. The listeners hold this panel and read the controls through its
 * package-private fields at click time. The static group and row helpers build every group and row
 * here.
 */
package net.dranono.gui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSlider;
import javax.swing.SwingConstants;

import net.dranono.app.ScreenWake;
import net.dranono.app.Settings;
import net.dranono.seismic.ImageSource;

/**
 * General settings tab. Every control starts from the working settings given by the settings
 * window; changes go through the listener classes, which receive this panel and write the current
 * settings. The wake-screen box alone writes the working settings, which Save compares with the
 * saved ones.
 */
public final class OptionsPanel extends JPanel {

	/**
	 * Builds the tab.
	 * @param settings working settings of the settings window
	 * @param frame the settings window
	 */
	public OptionsPanel(Settings settings, SettingsFrame frame) {
		this.frame = frame;
		// Must be assigned before the wait box is built, because that box takes its initial state
		// from handler.isWaiting().
		handler = ScreenWake.getHandler();

		setMaximumSize(new Dimension(700, 530));
		setPreferredSize(new Dimension(700, 530));
		setLayout(new BorderLayout());

		JLabel descriptionLabel = new JLabel(LocalizedText.get("generalDesc"));
		descriptionLabel.setHorizontalAlignment(SwingConstants.CENTER);
		descriptionLabel.setPreferredSize(new Dimension(750, 50));
		add(descriptionLabel, BorderLayout.NORTH);

		// Groups stack top to bottom in the order they are added.
		JPanel contentPanel = new JPanel();
		contentPanel.setLayout(new BoxLayout(contentPanel, BoxLayout.Y_AXIS));

		//======== source ========
		JPanel sourceGroup = group(contentPanel);
		JPanel sourceRow = row(sourceGroup);
		sourceRow.add(new JLabel(LocalizedText.get("dataSource")));
		// Index i is the host ImageSource.hostName(i), the order the stored data source follows.
		dataSourceComboBox = new JComboBox<>(new String[] { ImageSource.hostName(0), ImageSource.hostName(1),
				ImageSource.hostName(2) });
		// The stored source must be 0 to 2: -1 leaves no selection, and any other value makes
		// setSelectedIndex throw IllegalArgumentException.
		dataSourceComboBox.setSelectedIndex(settings.getDataSource());
		// Attached after the initial selection, so building the tab does not reconnect.
		dataSourceComboBox.addActionListener(new DataSourceListener(this));
		sourceRow.add(dataSourceComboBox);
		JButton reconnectButton = new JButton(LocalizedText.get("reconnect"));
		reconnectButton.addActionListener(new ReconnectListener(this));
		sourceRow.add(reconnectButton);

		JPanel modeRow = row(sourceGroup);
		modeRow.add(new JLabel(LocalizedText.get("sourceMode")));
		// The ButtonGroup keeps at most one mode selected; a stored mode outside 0 to 2 starts
		// with none selected.
		ButtonGroup modeGroup = new ButtonGroup();
		JRadioButton mode0 = new JRadioButton(LocalizedText.get("mode0"), settings.getSourceMode() == 0);
		JRadioButton mode1 = new JRadioButton(LocalizedText.get("mode1"), settings.getSourceMode() == 1);
		JRadioButton mode2 = new JRadioButton(LocalizedText.get("mode2"), settings.getSourceMode() == 2);
		// The initial selection comes from the constructor argument, which fires no action event,
		// so no mode listener runs while the tab is built.
		mode0.addActionListener(new SourceMode0Listener(this));
		mode1.addActionListener(new SourceMode1Listener(this));
		mode2.addActionListener(new SourceMode2Listener(this));
		modeGroup.add(mode0);
		modeGroup.add(mode1);
		modeGroup.add(mode2);
		modeRow.add(mode0);
		modeRow.add(mode1);
		modeRow.add(mode2);
		sourceOptionCheck = new JCheckBox(LocalizedText.get("sourceOption"), settings.isSourceOption());
		// Mode 0 keeps the option on and locked, as SourceMode0Listener leaves it.
		sourceOptionCheck.setEnabled(settings.getSourceMode() != 0);
		sourceOptionCheck.addActionListener(new SourceOptionListener(this));
		modeRow.add(sourceOptionCheck);

		//======== window ========
		JPanel windowGroup = group(contentPanel);
		JPanel windowRow = row(windowGroup);
		detailCheck = new JCheckBox(LocalizedText.get("detail"), settings.isDetailShown());
		detailCheck.addActionListener(new DetailListener(this));
		windowRow.add(detailCheck);
		trayIconCheckBox = new JCheckBox(LocalizedText.get("trayIcon"), settings.isTrayIcon());
		trayIconCheckBox.addActionListener(new TrayIconListener(this));
		windowRow.add(trayIconCheckBox);
		startMinimizedCheckBox = new JCheckBox(LocalizedText.get("startMinimized"), settings.isStartMinimized());
		startMinimizedCheckBox.addActionListener(new StartMinimizedListener(this));
		windowRow.add(startMinimizedCheckBox);
		alwaysOnTopCheckBox = new JCheckBox(LocalizedText.get("alwaysOnTop"), settings.isAlwaysOnTop());
		alwaysOnTopCheckBox.addActionListener(new AlwaysOnTopListener(this));
		windowRow.add(alwaysOnTopCheckBox);

		JPanel screenRow = row(windowGroup);
		mapLabelsCheckBox = new JCheckBox(LocalizedText.get("mapLabels"), settings.isMapLabels());
		mapLabelsCheckBox.addActionListener(new MapLabelsListener(this));
		screenRow.add(mapLabelsCheckBox);
		wakeScreenCheckBox = new JCheckBox(LocalizedText.get("wakeScreen"), settings.isWakeScreen());
		// Only the working settings change here; Save decides whether the current settings follow.
		wakeScreenCheckBox.addActionListener(new WakeScreenListener(settings, wakeScreenCheckBox));
		screenRow.add(wakeScreenCheckBox);
		// Not a stored setting: the box shows and switches the screen wake handler's state.
		waitCheck = new JCheckBox(LocalizedText.get("wait"), handler.isWaiting());
		waitCheck.addActionListener(new WaitListener(this));
		screenRow.add(waitCheck);

		JPanel lookRow = row(windowGroup);
		lookRow.add(new JLabel(LocalizedText.get("scale")));
		// Index i stands for the stored scale i + 1.
		JComboBox<String> scaleComboBox = new JComboBox<>(new String[] { "x1", "x2", "x3" });
		// A stored scale of 0 gives index -1 and no selection, and a scale above 3 makes
		// setSelectedIndex throw.
		scaleComboBox.setSelectedIndex(settings.getScale() - 1);
		// Added after the initial selection, so building the tab stores no scale.
		scaleComboBox.addActionListener(new ScaleListener(this, scaleComboBox));
		lookRow.add(scaleComboBox);
		lookRow.add(new JLabel(LocalizedText.get("opacity")));
		// The stored fraction becomes a whole percent, for example 0.8f gives 80. JSlider requires
		// a value from 0 to 100, so the stored opacity must lie between 0 and 1.
		int percent = Math.round(settings.getOpacity() * 100);
		JSlider opacitySlider = new JSlider(0, 100, percent);
		opacitySlider.setPreferredSize(new Dimension(200, 30));
		JLabel opacityLabel = new JLabel(percent + "%");
		// The fixed width keeps the label the same size whether it shows "5%" or "100%".
		opacityLabel.setPreferredSize(new Dimension(40, 20));
		// Attached after the initial value, so building the tab does not store it again.
		opacitySlider.addChangeListener(new OpacitySliderListener(this, opacityLabel));
		lookRow.add(opacitySlider);
		lookRow.add(opacityLabel);
		lookRow.add(new JLabel(LocalizedText.get("theme")));
		ButtonGroup themeGroup = new ButtonGroup();
		// Only themes 0 and 1 have buttons; any other stored theme leaves both unselected.
		JRadioButton preset0 = new JRadioButton(LocalizedText.get("preset0"), settings.getTheme() == 0);
		JRadioButton preset1 = new JRadioButton(LocalizedText.get("preset1"), settings.getTheme() == 1);
		preset0.addActionListener(new PresetZeroListener(this));
		preset1.addActionListener(new PresetOneListener(this));
		themeGroup.add(preset0);
		themeGroup.add(preset1);
		lookRow.add(preset0);
		lookRow.add(preset1);

		//======== update and sound ========
		JPanel otherGroup = group(contentPanel);
		JPanel otherRow = row(otherGroup);
		JCheckBox autoUpdateCheckBox = new JCheckBox(LocalizedText.get("autoUpdate"), settings.isAutoUpdateCheck());
		// This listener receives the box itself and reads it directly, without a panel field.
		autoUpdateCheckBox.addActionListener(new AutoUpdateListener(this, autoUpdateCheckBox));
		otherRow.add(autoUpdateCheckBox);
		JButton updateButton = new JButton(LocalizedText.get("updatePage"));
		updateButton.addActionListener(new UpdateLinkListener(this));
		otherRow.add(updateButton);
		JButton soundButton = new JButton(LocalizedText.get("testSound"));
		soundButton.addActionListener(new TestSoundListener(this));
		otherRow.add(soundButton);

		// In the north of a holder, so the groups keep their preferred heights.
		JPanel holder = new JPanel(new BorderLayout());
		holder.add(contentPanel, BorderLayout.NORTH);
		add(holder, BorderLayout.CENTER);
	}

	/**
	 * Adds a bordered group to the content panel of a settings tab; its rows stack top to bottom.
	 */
	static JPanel group(JPanel contentPanel) {
		// The group is appended to the content panel before it is returned, so the order of calls
		// sets the order on screen.
		JPanel group = new JPanel();
		group.setBorder(BorderFactory.createEtchedBorder());
		group.setLayout(new BoxLayout(group, BoxLayout.Y_AXIS));
		contentPanel.add(group);
		return group;
	}

	/**
	 * Adds a left-aligned row to a group.
	 */
	static JPanel row(JPanel group) {
		// Appended to the group at once; FlowLayout then places the caller's controls left to
		// right and wraps them when the row is too narrow.
		JPanel row = new JPanel(new FlowLayout(FlowLayout.LEFT));
		group.add(row);
		return row;
	}

	/**
	 * The wake-screen box, which Save unticks when the user declines.
	 * @return the check box
	 */
	public final JCheckBox getWakeScreenCheckBox() {
		return wakeScreenCheckBox;
	}

	/**
	 * Package-private so the listeners in this package read the controls directly.
	 */
	JComboBox<String> dataSourceComboBox;
	/**
	 * Each of these fields is assigned once in the constructor and read at click time by its
	 * listener.
	 */
	JCheckBox detailCheck;
	JCheckBox trayIconCheckBox;
	JCheckBox startMinimizedCheckBox;
	JCheckBox mapLabelsCheckBox;
	JCheckBox alwaysOnTopCheckBox;
	JCheckBox sourceOptionCheck;
	/**
	 * Starts from the screen wake handler's state, not from the settings.
	 */
	JCheckBox waitCheck;
	/**
	 * The screen wake handler the standby box switches.
	 */
	final ScreenWake handler;
	/**
	 * The settings window, whose map tab MapLabelsListener refreshes.
	 */
	final SettingsFrame frame;
	/**
	 * Private, unlike the other controls; outside the constructor it is reached only through
	 * getWakeScreenCheckBox.
	 */
	private final JCheckBox wakeScreenCheckBox;
}
