/*
 * Singleton settings window that builds its tabs from copies of the stored settings. initTabs
 * takes two copies: savedSettings as an unedited snapshot, and workingSettings, which is handed to
 * the general tab for editing. showWindow rebuilds the tabs each time a hidden frame is opened.
 * Save applies edits through SaveListener, while Cancel and closing the window call saveSettings
 * to make the snapshot current again and push it back into the display.
 */
package net.dranono.gui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Point;
import java.awt.Toolkit;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import net.dranono.app.AppSettings;
import net.dranono.app.Settings;
import net.dranono.ui.DataRefresher;
import net.dranono.seismic.PlaybackControl;
import net.dranono.service.QuakeService;

public class SettingsFrame extends JFrame {

	/**
	 * This must stay declared before instance. Static fields initialize in textual order, and
	 * building instance loads the icon through this loader.
	 */
	private static ClassLoader classLoader = SettingsFrame.class.getClassLoader();

	/**
	 * Created eagerly with the class. The private constructor makes this the only frame, and it is
	 * reused by hiding it rather than disposing it.
	 */
	public static SettingsFrame instance = new SettingsFrame();

	/**
	 * Package-private so SaveListener can compare the snapshot with the edited copy.
	 */
	Settings savedSettings;
	Settings workingSettings;

	private JPanel buttonBar;

	private JPanel contentPanel;
	private JButton saveButton;
	private JButton cancelButton;

	private JTabbedPane tabbedPane;

	private SettingsFrame() {

		initComponents();

		Dimension size = Toolkit.getDefaultToolkit().getScreenSize();
		Point screenCenter = new Point(size.width / 2, size.height / 2);

		// initComponents has already set the size to 850x636. On a 1920x1080 screen the frame
		// therefore lands at (960-425, 540-318) = (535, 222).
		setLocation(new Point(screenCenter.x - getWidth() / 2, screenCenter.y - getHeight() / 2));
		setSize(850, 636);
		addWindowListener(new WindowCloseListener(this));
		setVisible(false);
		setResizable(false);



	}

	/**
	 * Safe to run again, because the content pane is emptied first and every component, listener
	 * and tab is recreated.
	 */
	public final void initComponents() {

		getContentPane().removeAll();
		getContentPane().validate();

		contentPanel = new JPanel();
		buttonBar = new JPanel();
		saveButton = new JButton();
		cancelButton = new JButton();
		tabbedPane = new JTabbedPane();

		initTabs();

		ImageIcon icon = new ImageIcon(classLoader.getResource("icon.png"));
		// A failed image load reports a width of -1, so the icon is set only when it actually
		// loaded.
		if (icon.getIconWidth() > 0) {
			setIconImage(icon.getImage());
		} else {
			System.err.println("Icon not found");
		}
		// Hiding keeps the singleton usable. windowClosing still fires, so WindowCloseListener
		// restores the snapshot.
		setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE);
		setTitle(LocalizedText.get("settings"));


		contentPanel.setLayout(new BorderLayout());

		saveButton.setText(LocalizedText.get("save"));
		saveButton.addActionListener(new SaveListener(this));
		buttonBar.add(saveButton);

		cancelButton.setText(LocalizedText.get("cancel"));
		cancelButton.addActionListener(new CancelListener(this));
		buttonBar.add(cancelButton);
		
		JButton resetButton = new JButton();
		resetButton.setText(LocalizedText.get("reset"));
		resetButton.addActionListener(new ResetAllListener(this));
		buttonBar.add(resetButton);
		
		JButton resetWindowButton = new JButton();
		resetWindowButton.setText(LocalizedText.get("resetWindowSettings"));
		resetWindowButton.addActionListener(new ResetWindowListener(this));
		buttonBar.add(resetWindowButton);

		contentPanel.add(buttonBar, BorderLayout.PAGE_END);

		tabbedPane.addChangeListener(new TabChangeListener(this));
		contentPanel.add(tabbedPane, BorderLayout.PAGE_START);
		tabbedPane.getAccessibleContext().setAccessibleName(LocalizedText.get("genTab")); 

		GroupLayout layout = new GroupLayout(getContentPane());
		layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addComponent(contentPanel, GroupLayout.DEFAULT_SIZE, 850, Short.MAX_VALUE));
		layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addComponent(contentPanel, 	GroupLayout.DEFAULT_SIZE, 500, Short.MAX_VALUE));
		
		setSize(850, 636); 
	}

	// Puts back the settings copied when the tabs were built and reapplies them to the display.
	public static void saveSettings(){


		// Reconnects only when the snapshot's data source differs from the one now current and no
		// replay is running.
		if (instance.savedSettings.getDataSource() != AppSettings.getCurrent().getDataSource() && !QuakeService.isReplaying()) {
			PlaybackControl.reconnect();
		}
		AppSettings.setCurrent(instance.savedSettings);
		// The calls that follow push the restored values into the display: mode, playback state,
		// both layers, opacities and overlay.
		DataRefresher.reset();
		DataRefresher.setDisplayMode( AppSettings.getCurrent().getDisplayMode());
		PlaybackControl.update();
		DataRefresher.setPlaybackState(PlaybackControl.getState());
		DataRefresher.setLayer(AppSettings.getCurrent().getPrimaryLayer(),0);
		DataRefresher.setLayer(AppSettings.getCurrent().getSecondaryLayer(),0);
		DataRefresher.refreshInfoOpacity();
		DataRefresher.refreshOpacity();
		if (AppSettings.getCurrent().isOverlayEnabled()){
			DataRefresher.enableOverlay();
		}else{
			DataRefresher.disableOverlay();
		}
		// Ends with any shaking preview cleared, as SaveListener does.
		PlaybackControl.setPreview(-1);
	}

	public static void noOp(){

	}

	public static void refreshProjectPanel(){
		instance.projectPanel.refresh(instance.projectPanel);
	}

	public final void initTabs(){

		// Two separate copies of the stored settings: the snapshot stays unedited while
		// OptionsPanel changes workingSettings, so Cancel has something to restore.
		savedSettings = new Settings(AppSettings.getStored());
		workingSettings = new Settings(AppSettings.getStored());



		generalPanel = new OptionsPanel( workingSettings, this);
		mapPanel = new MapPanel();
		shakingPanel = new SettingsPanel();
		eewPanel = new EewSettingsPanel();
		timeShiftPanel = new TimeShiftPanel();
		projectPanel = new ProjectPanel();
		aboutPanel = new AboutPanel();
		
		// Cleared first, because initTabs runs on every reopen and would otherwise stack duplicate
		// tabs.
		tabbedPane.removeAll();
		tabbedPane.addTab(LocalizedText.get("genTab"), generalPanel);
		tabbedPane.addTab(LocalizedText.get("mapTab"), mapPanel);
		tabbedPane.addTab("Project DM-D.S.S", projectPanel);
		tabbedPane.addTab(LocalizedText.get("EEWTab"), eewPanel);
		tabbedPane.addTab(LocalizedText.get("shakingTab"), shakingPanel);
		tabbedPane.addTab(LocalizedText.get("timeShiftTab"), timeShiftPanel);
		tabbedPane.addTab(LocalizedText.get("aboutTab"), aboutPanel);
		
		// flashbackPanel is assigned only here, and only when flashback is enabled.
		// refreshFlashback reads it.
		if(QuakeService.isFlashbackEnabled()){
			flashbackPanel = new StationPanel();
			tabbedPane.addTab("Flashback", flashbackPanel);
		}

	}
	
	public static void showProjectTab(){
		// showWindow runs first, so the rebuilt projectPanel is the one selected.
		showWindow();
		instance.tabbedPane.setSelectedComponent(instance.projectPanel);
	}

	public static void showWindow() {

		// A hidden frame gets fresh tabs, with new copies of the stored settings, before
		// WindowRestoreTask is queued on the event thread.
		if (instance == null || !instance.isVisible()) {

			instance.initTabs();
			EventQueue.invokeLater(new WindowRestoreTask());

		} else {
			// Briefly toggling always-on-top brings the open window to the front.
			try {

				// A visible frame is raised by briefly setting always-on-top, then restored from
				// minimized. A SecurityException on either call is ignored.
				instance.setAlwaysOnTop(true);

			} catch (SecurityException e) {

			}
			try {

				instance.setAlwaysOnTop(false);

			} catch (SecurityException e) {

			}
			instance.setState(JFrame.NORMAL);
		}
	}

	public static void refreshFlashback(){

		// The service is reloaded before the station list is refreshed and the frame repainted.
		QuakeService.reload();
		
		instance.flashbackPanel.refreshStationList();
		instance.repaint();
	}

	public static void refreshTimeShift() {
		// Does nothing while the frame or its time-shift panel is still null.
		if (instance != null && instance.timeShiftPanel != null) {
		    instance.timeShiftPanel.refresh();		
		}
	}

	public final void refreshMap() {
		mapPanel.refresh();			

	}

	public static void updateProjectPanel(){

		instance.projectPanel.update(instance.projectPanel);

	}

	/**
	 * Package-private for SaveListener, which unticks this panel's wake-screen box when the dialog
	 * is cancelled.
	 */
	OptionsPanel generalPanel;
	private EewSettingsPanel eewPanel;
	SettingsPanel shakingPanel;
	private AboutPanel aboutPanel;
	private TimeShiftPanel timeShiftPanel;
	private MapPanel mapPanel;
    private ProjectPanel projectPanel;
    private StationPanel flashbackPanel;

}
