/*
 * Builds the shaking tab as four stacked groups: alert, ranges, display and sound. Each control is
 * first set from AppSettings.getInstance() and only then gets its listener, so building the tab
 * fires nothing. Every listener is given this panel and reads the package-private controls back
 * when the user acts. Captions are filled afterwards by applyTexts, which refresh() runs again.
 * The public updateAlertLevel and resyncDistanceToggle push map redraws through DataRefresher, and
 * the second also sets PlaybackControl's mode.
 */
package net.dranono.gui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeListener;

import net.dranono.app.AppSettings;
import net.dranono.seismic.PlaybackControl;
import net.dranono.ui.DataRefresher;

/**
 * Shaking settings tab: shaking alert, previews, the distance, offset and extra ranges, display
 * options and the sound buttons. Every control starts from the current settings; changes go
 * through the listener classes, which receive this panel.
 */
public final class SettingsPanel extends JPanel {

	/**
	 * Builds the tab.
	 */
	public SettingsPanel() {
		// Both the maximum and the preferred size are 700 x 530; BorderLayout then puts the
		// description strip on top and the stacked groups in the centre.
		setMaximumSize(new Dimension(700, 530));
		setPreferredSize(new Dimension(700, 530));
		setLayout(new BorderLayout());

		// The description gets a 40 px high strip with centred text; its caption is only set later
		// in applyTexts.
		descriptionLabel.setHorizontalAlignment(SwingConstants.CENTER);
		descriptionLabel.setPreferredSize(new Dimension(750, 40));
		add(descriptionLabel, BorderLayout.NORTH);

		// Groups stack top to bottom in the order they are added.
		JPanel contentPanel = new JPanel();
		contentPanel.setLayout(new BoxLayout(contentPanel, BoxLayout.Y_AXIS));

		//======== alert ========
		JPanel alertGroup = OptionsPanel.group(contentPanel);
		// The alert group has two rows: the three alert flags with the level box, then the caption
		// and the three preview toggles.
		JPanel alertRow = OptionsPanel.row(alertGroup);
		// setSelected on a check box fires no ActionEvent, so seeding the box from the stored flag
		// never calls ShakingAlertListener.
		shakingAlertCheckBox.setSelected(AppSettings.getInstance().isShakingAlert());
		shakingAlertCheckBox.addActionListener(new ShakingAlertListener(this));
		alertRow.add(shakingAlertCheckBox);
		shakingSoundCheckBox.setSelected(AppSettings.getInstance().isShakingSound());
		shakingSoundCheckBox.addActionListener(new ShakingSoundListener(this));
		alertRow.add(shakingSoundCheckBox);
		shakingNotificationCheckBox.setSelected(AppSettings.getInstance().isShakingNotification());
		shakingNotificationCheckBox.addActionListener(new ShakingNotificationListener(this));
		alertRow.add(shakingNotificationCheckBox);
		alertRow.add(alertLevelLabel);
		// The combo boxes get their listeners after the initial selection, so building the tab
		// stores nothing.
		alertLevelComboBox = new JComboBox<>(LocalizedText.getArray("alertLevels"));
		// setSelectedIndex throws IllegalArgumentException for an index below -1 or past the end,
		// so the localized level list needs an entry for every stored level.
		alertLevelComboBox.setSelectedIndex(AppSettings.getInstance().getAlertLevel());
		alertLevelComboBox.addActionListener(new AlertLevelListener(this));
		alertRow.add(alertLevelComboBox);

		JPanel previewRow = OptionsPanel.row(alertGroup);
		previewRow.add(previewLabel);
		// The default preview plays the alert sample; the other two show previews 1 and 2 on the
		// map and unselect the rest.
		defaultPreviewButton.addActionListener(new ShakingDefaultListener(this));
		// The three previews are plain toggles with no ButtonGroup in this class; which ones stay
		// selected is decided by their listeners.
		previewRow.add(defaultPreviewButton);
		firstPreviewButton.addActionListener(new ShakingFirstListener(this));
		previewRow.add(firstPreviewButton);
		secondPreviewButton.addActionListener(new ShakingSecondListener(this));
		previewRow.add(secondPreviewButton);

		//======== ranges ========
		// One slider step is 5 km, so each slider starts at its stored distance / 5.
		JPanel rangeGroup = OptionsPanel.group(contentPanel);
		JLabel distanceValue = new JLabel();
		// Worked example: a stored 152.0 km starts the slider at round(30.4) = 30 and the label at
		// "152 km". The listener receives this same value label.
		rangeRow(rangeGroup, distanceLabel, AppSettings.getInstance().getDistanceRange(), distanceValue,
				new DistanceRangeSliderListener(this, distanceValue), distanceToggle);
		// resyncDistanceToggle reads this toggle's selection later to restore map mode 0.
		distanceToggle.addActionListener(new DistanceToggleListener(this));
		JLabel offsetValue = new JLabel();
		rangeRow(rangeGroup, offsetLabel, AppSettings.getInstance().getOffsetDistance(), offsetValue,
				new OffsetSliderListener(this, offsetValue), offsetToggle);
		JLabel extraValue = new JLabel();
		// ConfigPointPainter draws its circles from the same stored alert radius, read through
		// getAlertRadius().
		rangeRow(rangeGroup, extraLabel, AppSettings.getInstance().getAlertRadius(), extraValue,
				new AlertRadiusSliderListener(this, extraValue), extraToggle);

		//======== display ========
		JPanel displayGroup = OptionsPanel.group(contentPanel);
		// The display group holds two rows of flags and combo boxes, followed by a 2 x 5 grid of
		// option boxes.
		JPanel displayRow = OptionsPanel.row(displayGroup);
		stationsCheckBox.setSelected(AppSettings.getInstance().isShowStations());
		stationsCheckBox.addActionListener(new ShowStationsListener(this));
		displayRow.add(stationsCheckBox);
		focusCheckBox.setSelected(AppSettings.getInstance().isFocusOnShaking());
		focusCheckBox.addActionListener(new FocusOnShakingListener(this));
		displayRow.add(focusCheckBox);
		displayRow.add(colorSchemeLabel);
		colorSchemeBox = new JComboBox<>(LocalizedText.getArray("colorSchemes"));
		// Like the alert level, the stored colour scheme and speed are used directly as list
		// indexes and must fall inside the localized arrays.
		colorSchemeBox.setSelectedIndex(AppSettings.getInstance().getColorScheme());
		colorSchemeBox.addActionListener(new ColorSchemeListener(this));
		displayRow.add(colorSchemeBox);
		displayRow.add(speedLabel);
		speedBox = new JComboBox<>(LocalizedText.getArray("speeds"));
		speedBox.setSelectedIndex(AppSettings.getInstance().getSpeed());
		speedBox.addActionListener(new SpeedListener(this));
		displayRow.add(speedBox);

		JPanel modeRow = OptionsPanel.row(displayGroup);
		modeRow.add(displayModeLabel);
		// Index i is SizeMode ordinal i.
		displayModeBox = new JComboBox<>(LocalizedText.getArray("displayModes"));
		// refresh() later pushes this same stored mode to DataRefresher.setDisplayMode.
		displayModeBox.setSelectedIndex(AppSettings.getInstance().getDisplayMode());
		displayModeBox.addActionListener(new DisplayModeListener(this));
		modeRow.add(displayModeBox);
		modeRow.add(languageLabel);
		// Index 0 is Japanese, 1 English, as LocalizedText reads the language.
		languageBox = new JComboBox<>(new String[] { "日本語", "English" });
		// This is the only combo box built from a fixed array instead of LocalizedText, so its
		// entries stay the same whatever language is shown.
		languageBox.setSelectedIndex(AppSettings.getInstance().getLanguage());
		languageBox.addActionListener(new LanguageListener(this));
		modeRow.add(languageBox);

		// GridLayout fills left to right and then top to bottom, so I, J, K, L and M form the
		// first row, and N, Q, R, S and T the second.
		JPanel optionGrid = new JPanel(new GridLayout(2, 5));
		option(optionGrid, checkBoxI, AppSettings.getInstance().isCheckBoxISelected(), new CheckBoxIListener(this));
		option(optionGrid, checkBoxJ, AppSettings.getInstance().isCheckBoxJSelected(), new CheckBoxJListener(this));
		option(optionGrid, checkBoxK, AppSettings.getInstance().isCheckBoxKSelected(), new CheckBoxKListener(this));
		option(optionGrid, checkBoxL, AppSettings.getInstance().isCheckBoxLSelected(), new CheckBoxLListener(this));
		option(optionGrid, checkBoxM, AppSettings.getInstance().isCheckBoxMSelected(), new CheckBoxMListener(this));
		option(optionGrid, checkBoxN, AppSettings.getInstance().isCheckBoxNSelected(), new CheckBoxNListener(this));
		option(optionGrid, checkBoxQ, AppSettings.getInstance().isCheckBoxQSelected(), new CheckBoxQListener(this));
		option(optionGrid, checkBoxR, AppSettings.getInstance().isCheckBoxRSelected(), new CheckBoxRListener(this));
		option(optionGrid, checkBoxS, AppSettings.getInstance().isCheckBoxSSelected(), new CheckBoxSListener(this));
		option(optionGrid, checkBoxT, AppSettings.getInstance().isCheckBoxTSelected(), new CheckBoxTListener(this));
		// The grid goes into the group directly, not through OptionsPanel.row.
		displayGroup.add(optionGrid);

		//======== sound ========
		JPanel soundRow = OptionsPanel.row(OptionsPanel.group(contentPanel));
		soundRow.add(soundLabel);
		sampleButton.addActionListener(new SampleSoundListener(this));
		soundRow.add(sampleButton);
		stopButton.addActionListener(new StopSoundListener(this));
		soundRow.add(stopButton);
		resumeButton.addActionListener(new ResumeListener(this));
		soundRow.add(resumeButton);
		refreshButton.addActionListener(new RefreshListener(this));
		soundRow.add(refreshButton);

		add(contentPanel, BorderLayout.CENTER);
		// Captions are set last, once every control exists; until this call every label, button
		// and toggle has empty text.
		applyTexts();
	}

	/**
	 * Adds a row of caption, slider (0 to 300 km in 5 km steps), value label and toggle. The
	 * listener is attached after the initial value, so building the tab stores nothing.
	 */
	private static void rangeRow(JPanel group, JLabel caption, float km, JLabel value, ChangeListener listener,
			JToggleButton toggle) {
		JPanel row = OptionsPanel.row(group);
		caption.setPreferredSize(new Dimension(150, 20));
		row.add(caption);
		// JSlider rejects a start value outside 0..60 with IllegalArgumentException. With
		// rounding, a stored value below -2.5 km or of 302.5 km or more fails: 302.5 / 5 = 60.5
		// rounds to 61.
		JSlider slider = new JSlider(0, 60, Math.round(km / 5));
		slider.setPreferredSize(new Dimension(300, 25));
		slider.addChangeListener(listener);
		row.add(slider);
		// The label shows the stored value rounded to whole km, not the slider step. A stored 152
		// km reads "152 km" while the slider sits at 30, that is 150 km.
		value.setText(Math.round(km) + " km");
		value.setPreferredSize(new Dimension(60, 20));
		row.add(value);
		row.add(toggle);
	}

	/**
	 * Adds one of the check boxes I to T, set from its stored flag.
	 */
	private static void option(JPanel grid, JCheckBox box, boolean selected, ActionListener listener) {
		// Set before the listener is added; setSelected fires no ActionEvent either way.
		box.setSelected(selected);
		box.addActionListener(listener);
		grid.add(box);
	}

	/**
	 * Sets every caption from LocalizedText in the current language.
	 */
	private void applyTexts() {
		descriptionLabel.setText(LocalizedText.get("shakingDesc"));
		shakingAlertCheckBox.setText(LocalizedText.get("shakingAlert"));
		shakingSoundCheckBox.setText(LocalizedText.get("sound"));
		shakingNotificationCheckBox.setText(LocalizedText.get("notification"));
		alertLevelLabel.setText(LocalizedText.get("alertLevel"));
		previewLabel.setText(LocalizedText.get("preview"));
		defaultPreviewButton.setText(LocalizedText.get("previewDefault"));
		firstPreviewButton.setText(LocalizedText.get("preview1"));
		secondPreviewButton.setText(LocalizedText.get("preview2"));
		distanceLabel.setText(LocalizedText.get("distanceRange"));
		offsetLabel.setText(LocalizedText.get("offsetDistance"));
		extraLabel.setText(LocalizedText.get("alertRadius"));
		// All three range toggles get the same "show" caption.
		for (AbstractButton toggle : new AbstractButton[] { distanceToggle, offsetToggle, extraToggle }) {
			toggle.setText(LocalizedText.get("show"));
		}
		stationsCheckBox.setText(LocalizedText.get("showStations"));
		focusCheckBox.setText(LocalizedText.get("focusOnShaking"));
		colorSchemeLabel.setText(LocalizedText.get("colorScheme"));
		speedLabel.setText(LocalizedText.get("speed"));
		displayModeLabel.setText(LocalizedText.get("displayMode"));
		languageLabel.setText(LocalizedText.get("language"));
		String option = LocalizedText.get("option");
		JCheckBox[] options = { checkBoxI, checkBoxJ, checkBoxK, checkBoxL, checkBoxM, checkBoxN, checkBoxQ,
				checkBoxR, checkBoxS, checkBoxT };
		// The letters pair with the options array by position, so index 6 gives the seventh box
		// the caption option + " Q". Both have ten entries; a longer array would make charAt throw
		// StringIndexOutOfBoundsException.
		String letters = "IJKLMNQRST";
		for (int i = 0; i < options.length; i++) {
			options[i].setText(option + " " + letters.charAt(i));
		}
		// The "sound" key is used twice: for the shaking sound check box and for this group
		// caption.
		soundLabel.setText(LocalizedText.get("sound"));
		sampleButton.setText(LocalizedText.get("sample"));
		stopButton.setText(LocalizedText.get("stop"));
		resumeButton.setText(LocalizedText.get("resume"));
		refreshButton.setText(LocalizedText.get("reload"));
	}

	/**
	 * Shows the stored language, colour scheme, display mode and speed: captions are set again in
	 * the current language and the main window takes the display mode and is redrawn.
	 */
	public final void refresh() {
		// Captions first, then the display mode is stored in DataRefresher before refresh(), so
		// the redraw uses the new mode.
		applyTexts();
		DataRefresher.setDisplayMode(AppSettings.getInstance().getDisplayMode());
		DataRefresher.refresh();
	}

	/**
	 * Redraws the shaking preview after the alert level changed, while a map preview is selected.
	 */
	public final void updateAlertLevel() {
		// Selecting the default preview does not trigger this redraw; only the two map previews
		// do.
		if (firstPreviewButton.isSelected() || secondPreviewButton.isSelected()) {
			DataRefresher.refreshShaking();
		}
	}

	/**
	 * Resyncs the distance toggle with the map mode when the tab is shown again: leaving the tab set
	 * mode -1, so a selected toggle sets mode 0 back.
	 */
	public final void resyncDistanceToggle() {
		if (distanceToggle.isSelected()) {
			PlaybackControl.setMode(0);
			// Refresh runs after setMode so the redraw sees mode 0.
			DataRefresher.refresh();
		}
	}

	/**
	 * Package-private so the listeners in this package read the controls directly.
	 */
	JCheckBox checkBoxI = new JCheckBox();
	JCheckBox checkBoxJ = new JCheckBox();
	JCheckBox checkBoxK = new JCheckBox();
	JCheckBox checkBoxL = new JCheckBox();
	JCheckBox checkBoxM = new JCheckBox();
	JCheckBox checkBoxN = new JCheckBox();
	JCheckBox checkBoxQ = new JCheckBox();
	JCheckBox checkBoxR = new JCheckBox();
	JCheckBox checkBoxS = new JCheckBox();
	JCheckBox checkBoxT = new JCheckBox();
	/**
	 * The five combo boxes stay null until the constructor creates them with their entries.
	 */
	JComboBox<String> colorSchemeBox;
	JComboBox<String> displayModeBox;
	JComboBox<String> languageBox;
	JComboBox<String> speedBox;
	JComboBox<String> alertLevelComboBox;
	/**
	 * The listeners read these toggles' selection; the constructor never sets them, so all start
	 * unselected.
	 */
	JToggleButton distanceToggle = new JToggleButton();
	JToggleButton offsetToggle = new JToggleButton();
	JToggleButton extraToggle = new JToggleButton();
	JToggleButton defaultPreviewButton = new JToggleButton();
	JToggleButton firstPreviewButton = new JToggleButton();
	JToggleButton secondPreviewButton = new JToggleButton();
	JCheckBox shakingAlertCheckBox = new JCheckBox();
	JCheckBox shakingSoundCheckBox = new JCheckBox();
	JCheckBox shakingNotificationCheckBox = new JCheckBox();
	JCheckBox stationsCheckBox = new JCheckBox();
	JCheckBox focusCheckBox = new JCheckBox();
	/**
	 * Clicks on the sample button and the time of the first, counted by SampleSoundListener.
	 */
	int clickCount;
	long lastClickTime;

	/**
	 * Captions and buttons that no listener reads stay private; applyTexts gives them their text.
	 */
	private final JLabel descriptionLabel = new JLabel();
	private final JLabel alertLevelLabel = new JLabel();
	private final JLabel previewLabel = new JLabel();
	private final JLabel distanceLabel = new JLabel();
	private final JLabel offsetLabel = new JLabel();
	private final JLabel extraLabel = new JLabel();
	private final JLabel colorSchemeLabel = new JLabel();
	private final JLabel speedLabel = new JLabel();
	private final JLabel displayModeLabel = new JLabel();
	private final JLabel languageLabel = new JLabel();
	private final JLabel soundLabel = new JLabel();
	private final JButton sampleButton = new JButton();
	private final JButton stopButton = new JButton();
	private final JButton resumeButton = new JButton();
	private final JButton refreshButton = new JButton();
}
