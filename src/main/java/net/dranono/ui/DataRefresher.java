/*
 * Builds the main window and drives it through static methods that reach it only through instance,
 * so none may run before the constructor has set it. The constructor puts two MapPanels in a split
 * pane under a transparent overlay, adds the menu and window listeners, then restores the stored
 * bounds and applies the settings. refreshShaking builds the station list text on the calling
 * thread and hands the label updates, map layers and refits to the event thread. applySettings
 * chains theme colours, display mode, layers, opacities, info box and detail flag in that order.
 */
package net.dranono.ui;

import java.awt.AlphaComposite;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.text.SimpleDateFormat;
import java.util.HashSet;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.OverlayLayout;
import javax.swing.SwingConstants;

import net.dranono.app.AppSettings;
import net.dranono.app.AppState;
import net.dranono.app.MapState;
import net.dranono.app.Settings;
import net.dranono.event.QuakeEvent;
import net.dranono.gui.LocalizedText;
import net.dranono.seismic.JoinPoint;
import net.dranono.seismic.Label;
import net.dranono.seismic.PlaybackControl;
import net.dranono.seismic.Station;
import net.dranono.session.Session;

/**
 * The main window. A split pane holds the map (upper half) and a mini-map (lower half); above them
 * an overlay holds the side panel listing the shaking stations by level (shown and hidden with the
 * arrow button) and an info box about the newest quake. The menu opens the settings and chooses
 * the main map's view level (layer).
 */
public class DataRefresher extends JFrame implements MapContext {

	/** Number of view levels the maps know (0 to 4). */
	private static final int LEVELS = 5;

	/** Width of the side panel in pixels. */
	private static final int SIDE_WIDTH = 200;

	/** The main window. */
	public static DataRefresher instance;

	/** Upper half of the split pane: the map. */
	JPanel upperPanel;

	/** Lower half of the split pane: the mini-map. */
	JPanel lowerPanel;

	/** Map area: the split pane with the overlay above it. */
	MainPanel mainPanel;

	/** Overlay above the maps: side panel, arrow button and info box. */
	JPanel overlayPane;

	/** Set while a display mode change resizes the window, so the size is not stored. */
	boolean switchingMode;

	/** Last window state that was not minimized. */
	int lastState;

	/** Last window position. */
	int lastX;

	/** Last window position. */
	int lastY;

	/** Time of the last resize (ms). */
	long lastResizeTime;

	/** The two maps: 0 main, 1 mini-map. */
	private final MapPanel[] maps = new MapPanel[2];

	/** View level of each map. */
	private final int[] viewLevels = new int[2];

	/** Layer menu items of the main map. */
	private final IdCheckBoxMenuItem[] layerItems = new IdCheckBoxMenuItem[LEVELS];

	/** Side panel with the shaking stations. */
	private final BoxPanel sidePanel = new BoxPanel(Direction.LEFT);

	/** Info box about the newest quake. */
	private final BoxPanel infoPanel = new BoxPanel(Direction.RIGHT);

	/** Names of the shaking stations. */
	private final JLabel shakingLabel = new JLabel();

	/** Newest quake and details. */
	private final JLabel infoLabel = new JLabel();

	/** Application icon at the top of the side panel. */
	private final IconPanel iconPanel = new IconPanel(new ImageIcon(DataRefresher.class.getResource("/icon.png")), 0, 1, true);

	/** Shows and hides the side panel. */
	private final ArrowButton arrow = new ArrowButton(1.5F);

	/** Whether the info box also gives station counts. */
	private boolean detailShown;

	/**
	 * Creates the main window with its maps, overlay, menu and listeners, at the stored bounds.
	 */
	public DataRefresher() {
		// Set first: restoreWindows and applySettings at the end of the constructor reach this
		// window only through instance.
		instance = this;
		setTitle("DranoNo");
		setIconImage(new ImageIcon(DataRefresher.class.getResource("/icon.png")).getImage());
		// Closing does nothing by itself; only the WINDOW_CLOSING listeners added below decide
		// what happens.
		setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);

		// Maps in the split pane.
		JoinPoint joinPoint = new JoinPoint();
		// Both maps share one JoinPoint; the main map reads its level through getViewLevel
		// (viewLevels[0]) and the mini-map through the lambda (viewLevels[1]), both live, so
		// setLayer takes effect at the next fit.
		maps[0] = new MapPanel(1, 5F, joinPoint, this);
		maps[1] = new MapPanel(2, 10F, joinPoint, () -> viewLevels[1]);
		upperPanel = maps[0];
		lowerPanel = maps[1];
		JSplitPane splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT, upperPanel, lowerPanel);
		// Both halves share any change of height, so they stay equal. No divider: it would paint
		// over the side panel.
		splitPane.setResizeWeight(0.5);
		splitPane.setDividerSize(0);
		splitPane.addComponentListener(new SplitPaneResizeListener(this, splitPane));

		// Overlay: side panel with its icon and list, arrow button, info box.
		overlayPane = new JPanel(null);
		// The null layout keeps the bounds that Content.updateLayout sets by hand; not opaque, so
		// the maps show through except where the BoxPanels paint.
		overlayPane.setOpaque(false);
		sidePanel.add(iconPanel, BorderLayout.NORTH);
		// Top alignment keeps the list starting just under the icon when it is shorter than the
		// panel.
		shakingLabel.setVerticalAlignment(SwingConstants.TOP);
		sidePanel.add(shakingLabel);
		infoPanel.add(infoLabel);
		overlayPane.add(sidePanel);
		overlayPane.add(arrow);
		overlayPane.add(infoPanel);
		// MainPanel adds overlayPane in its constructor, so the overlay must be filled before this
		// line.
		mainPanel = new MainPanel(splitPane);
		add(mainPanel);

		// Menu: settings window and the main map's layers.
		JMenuBar menuBar = new JMenuBar();
		JMenu menu = new JMenu("Menu");
		JMenuItem settingsItem = new JMenuItem(LocalizedText.get("settings"));
		settingsItem.addActionListener(new SettingsMenuListener());
		menu.add(settingsItem);
		menu.addSeparator();
		for (int i = 0; i < LEVELS; i++) {
			// The item's value i is the level LayerMenuListener hands to setLayer; setLayer then
			// checks only the item with the matching value, so the five items act as one choice.
			IdCheckBoxMenuItem item = new IdCheckBoxMenuItem("Layer " + i, i);
			item.addActionListener(new LayerMenuListener(item));
			layerItems[i] = item;
			menu.add(item);
		}
		menuBar.add(menu);
		setJMenuBar(menuBar);

		// Window listeners: position, state, close.
		addComponentListener(new MainWindowMoveListener(this));
		addWindowStateListener(new MainWindowStateListener(this));
		// The close behaviour is read once here; changing the setting later does not change which
		// listeners this window has.
		int closeMode = AppSettings.getInstance().getMinimizeBehavior();
		addWindowListener(new ClosePromptListener(this, closeMode));
		// Above 1 closing hides the window like minimizing does; the program keeps running.
		if (closeMode > 1)
			addWindowListener(new HideOnCloseListener());

		// Must come before applySettings: restoreWindows reloads the preferences whose stored size
		// setDisplayMode uses in full mode.
		restoreWindows();
		applySettings();
	}

	/**
	 * View level of the main map.
	 */
	@Override
	public final int getViewLevel() {
		return viewLevels[0];
	}

	/**
	 * Background colour of the window's buttons and panels (by theme).
	 *
	 * @return The colour.
	 */
	public static Color getBackgroundColor() {
		// Theme 1 gets the dark grey, every other value the light one; each call makes a new
		// Color.
		return AppSettings.getInstance().getTheme() == 1 ? new Color(48, 48, 48) : new Color(238, 238, 238);
	}

	/**
	 * Colour of a pressed button (by theme).
	 *
	 * @return The colour.
	 */
	public static Color getPressedColor() {
		return AppSettings.getInstance().getTheme() == 1 ? new Color(96, 96, 96) : new Color(190, 190, 190);
	}

	/**
	 * Colour of a button under the mouse (by theme).
	 *
	 * @return The colour.
	 */
	public static Color getHighlightColor() {
		return AppSettings.getInstance().getTheme() == 1 ? new Color(72, 72, 72) : new Color(216, 216, 216);
	}

	/**
	 * Bounds of all the screens together.
	 *
	 * @return The bounds.
	 */
	public static Rectangle getScreenBounds() {
		// The union starts from a zero-size rectangle at 0,0, so the result always holds the
		// origin: one screen at x 1920, 1280 wide, gives x 0 and width 3200.
		Rectangle bounds = new Rectangle();
		for (GraphicsDevice device : GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices())
			bounds = bounds.union(device.getDefaultConfiguration().getBounds());
		return bounds;
	}

	/**
	 * Shows or hides the side panel and stores its visibility.
	 */
	public static void togglePanel() {
		// The stored flag is what updateLayout reads, so it is flipped first and the overlay is
		// laid out again from it.
		AppState.getPreferences().setPanelVisible(!AppState.getPreferences().isPanelVisible());
		instance.mainPanel.getContent().updateLayout();
	}

	/**
	 * Rebuilds the side panel from the engine's level buckets and the info box, then repaints and
	 * refits the maps. Called after each one-second tick.
	 */
	public static void refreshShaking() {
		StringBuilder text = new StringBuilder("<html>");
		// The text is built while holding the bucket list's monitor, off the event thread; only
		// the finished string goes to Swing.
		List buckets = PlaybackControl.getBuckets().getBuckets();
		synchronized (buckets) {
			// List index i holds level 9 - i.
			for (int i = 0; i < buckets.size(); i++) {
				List labels = (List) buckets.get(i);
				// Example: index 0 gives the heading Lv.9 and index 2 gives Lv.7; an empty bucket
				// adds neither heading nor names.
				if (!labels.isEmpty())
					text.append("<b>Lv.").append(9 - i).append("</b><br>");
				for (Object label : labels)
					text.append(((Label) label).getText()).append("<br>");
			}
		}
		// Swing components are changed only on the event thread; the builder is finished before
		// this runs, so reading it there is consistent.
		EventQueue.invokeLater(() -> {
			instance.shakingLabel.setText(text.toString());
			instance.infoLabel.setText(instance.infoText());
			// One copy of the active positions is made and the same set goes to both maps.
			HashSet<org.jxmapviewer.viewer.GeoPosition> active = new HashSet<>(PlaybackControl.getActivePositions());
			for (MapPanel map : instance.maps)
				map.updateLayers(active);
			refresh();
		});
	}

	/**
	 * Text of the info box: the newest quake and, when details are shown, station counts.
	 *
	 * @return HTML text.
	 */
	private String infoText() {
		StringBuilder text = new StringBuilder("<html>");
		// The newest quake is the first event of the session; with none, the playback state name
		// is shown instead.
		if (Session.hasEvents()) {
			QuakeEvent quake = Session.getEvents().get(0);
			// Reports without an origin time skip the date line and start with the summary.
			if (quake.getOriginTime() != null)
				text.append(new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(quake.getOriginTime())).append("<br>");
			text.append(quake.getSummary());
		} else {
			text.append(MapState.stateName(PlaybackControl.getState()));
		}
		// The names at the highest level of the last second.
		List<String> topNames = PlaybackControl.getTopNames();
		if (!topNames.isEmpty())
			text.append("<br>").append(String.join(" ", topNames));
		// Each station is counted on its own for both numbers, so one can be active and triggered
		// at once: 3 active of 10 with 1 triggered gives "3 / 10 active, 1 triggered".
		if (detailShown) {
			int active = 0;
			int triggered = 0;
			for (Station station : PlaybackControl.getStations()) {
				active += station.isActive() ? 1 : 0;
				triggered += station.isTriggered() ? 1 : 0;
			}
			text.append("<br>").append(active).append(" / ").append(PlaybackControl.getStations().size())
					.append(" active, ").append(triggered).append(" triggered");
		}
		return text.toString();
	}

	/**
	 * Refits and repaints the maps.
	 */
	public static void refresh() {
		for (MapPanel map : instance.maps)
			map.refresh();
	}

	/**
	 * After a resize: refits the maps when the layout went out of date.
	 */
	static void refreshDisplay() {
		// The flag starts set, so the first call refits; it is cleared after the refit, and later
		// calls do nothing until something marks it again.
		if (LayoutCache.isStale()) {
			refresh();
			LayoutCache.setStale(false);
		}
	}

	/**
	 * After a window state change: lays out and repaints the window.
	 */
	static void refreshWindow() {
		instance.validate();
		instance.repaint();
	}

	/**
	 * After the map's zoom changed: repaints the maps.
	 */
	static void onMapChanged() {
		refresh();
	}

	/**
	 * Before the map's tiles are reloaded: drops the view moved by hand.
	 */
	static void prepareReload() {
		for (MapPanel map : instance.maps)
			map.clearTiles();
	}

	/**
	 * Shows the hidden or minimized window again, in its last state.
	 */
	public static void showWindow() {
		// Restoring lastState after showing brings a minimized or hidden window back in the state
		// it had before.
		instance.setVisible(true);
		instance.setExtendedState(instance.lastState);
		instance.toFront();
	}

	/**
	 * Puts the window back to the stored bounds and state (the defaults when none are stored)
	 * and lays out the side panel.
	 */
	public static void restoreWindows() {
		AppState.reload();
		AppState.Preferences preferences = AppState.getPreferences();
		// The stored bounds are set on a normal window and the stored state (for example
		// maximized) is applied over them afterwards.
		instance.setExtendedState(JFrame.NORMAL);
		instance.setBounds(preferences.getWindowX(), preferences.getWindowY(), preferences.getWindowWidth(),
				preferences.getWindowHeight());
		// Kept so that showWindow restores this same state later.
		instance.lastState = preferences.getWindowState();
		instance.setExtendedState(preferences.getWindowState());
		applyLayout();
	}

	/**
	 * Applies the side panel visibility of the window preferences.
	 */
	public static void applyLayout() {
		// Index 0 with the panel shown, 1 with it hidden.
		instance.arrow.arrowIndex = AppState.getPreferences().isPanelVisible() ? 0 : 1;
		instance.mainPanel.getContent().updateLayout();
	}

	/**
	 * Applies the current settings to the window: theme, display mode, layers, opacities,
	 * overlay and details.
	 */
	public static void applySettings() {
		// The settings are read once; the display mode is applied before the layers so the maps
		// load their tiles at the new window size.
		Settings settings = AppSettings.getCurrent();
		reset();
		setDisplayMode(settings.getDisplayMode());
		setLayer(settings.getPrimaryLayer(), 0);
		setLayer(settings.getSecondaryLayer(), 1);
		refreshOpacity();
		refreshInfoOpacity();
		if (settings.isOverlayEnabled())
			enableOverlay();
		else
			disableOverlay();
		setDetailShown(settings.isDetailShown());
	}

	/**
	 * Applies the theme colours and the always-on-top setting.
	 */
	public static void reset() {
		instance.setAlwaysOnTop(AppSettings.getCurrent().isAlwaysOnTop());
		instance.arrow.setBackground(getBackgroundColor());
		instance.iconPanel.setBackground(getBackgroundColor());
		// Light grey text on the dark theme 1, dark grey on any other.
		Color text = AppSettings.getCurrent().getTheme() == 1 ? Color.lightGray : Color.darkGray;
		instance.shakingLabel.setForeground(text);
		instance.infoLabel.setForeground(text);
		// The BoxPanels read getBackgroundColor while painting, so a repaint is enough to show the
		// new theme.
		instance.overlayPane.repaint();
	}

	/**
	 * Switches the display mode: full (both maps at the stored size), little (main map only, small
	 * window) or littleExtended (both maps, small window).
	 *
	 * @param mode SizeMode ordinal.
	 */
	public static void setDisplayMode(int mode) {
		// mode indexes SizeMode.values(); an index outside it throws
		// ArrayIndexOutOfBoundsException.
		SizeMode size = SizeMode.values()[mode];
		instance.switchingMode = true;
		// The mini-map is hidden only in little mode.
		instance.lowerPanel.setVisible(size != SizeMode.little);
		// Example: little gives 480 x 360 and littleExtended 480 x 720; full takes the stored
		// window size.
		if (size == SizeMode.full)
			instance.setSize(AppState.getPreferences().getWindowWidth(), AppState.getPreferences().getWindowHeight());
		else
			instance.setSize(480, size == SizeMode.little ? 360 : 720);
		// Lay the maps out afresh from their preferred sizes, which SplitPaneResizeListener keeps equal:
		// the divider of the old size would leave the upper map short or without height.
		((JSplitPane) instance.upperPanel.getParent()).resetToPreferredSizes();
		instance.validate();
		// The resize events are still queued; they must see the flag.
		EventQueue.invokeLater(() -> instance.switchingMode = false);
	}

	/**
	 * Sets the view level (layer) of a map and fits it again.
	 *
	 * @param level View level (0 to 4).
	 * @param map Map: 0 main, 1 mini-map.
	 */
	public static void setLayer(int level, int map) {
		instance.viewLevels[map] = level;
		// Only the main map has menu items, so the check marks are updated only for map 0.
		if (map == 0)
			for (IdCheckBoxMenuItem item : instance.layerItems)
				item.setSelected(item.getValue() == level);
		instance.maps[map].loadTiles(true);
	}

	/**
	 * Sets the playback state shown in the title.
	 *
	 * @param state PlaybackControl state.
	 */
	public static void setPlaybackState(int state) {
		instance.setTitle("DranoNo - " + MapState.stateName(state));
	}

	/**
	 * Applies the side panel opacity setting.
	 */
	public static void refreshOpacity() {
		// The alpha goes to AlphaComposite in BoxPanel.paintComponent, which throws
		// IllegalArgumentException while painting when it is outside 0 to 1.
		instance.sidePanel.alpha = AppSettings.getCurrent().getOpacity();
		instance.sidePanel.repaint();
	}

	/**
	 * Applies the info box opacity setting.
	 */
	public static void refreshInfoOpacity() {
		instance.infoPanel.alpha = AppSettings.getCurrent().getInfoOpacity();
		instance.infoPanel.repaint();
	}

	/**
	 * Shows the info box.
	 */
	public static void enableOverlay() {
		instance.infoPanel.setVisible(true);
	}

	/**
	 * Hides the info box.
	 */
	public static void disableOverlay() {
		instance.infoPanel.setVisible(false);
	}

	/**
	 * Shows or hides the station counts in the info box.
	 *
	 * @param shown True to show them.
	 */
	public static void setDetailShown(boolean shown) {
		// The flag is set before the text is rebuilt so the counts appear or vanish at once, on
		// the calling thread rather than after the next tick.
		instance.detailShown = shown;
		instance.infoLabel.setText(instance.infoText());
	}

	/**
	 * The map area: the split pane, with the overlay above it, both as large as the area.
	 */
	final class MainPanel extends JLayeredPane {

		/** Holds the split pane. */
		private final Content content;

		/**
		 * Creates the map area.
		 *
		 * @param splitPane Split pane with the maps.
		 */
		MainPanel(JSplitPane splitPane) {
			// OverlayLayout makes both children as large as the area; the overlay on PALETTE_LAYER
			// paints above the split pane on DEFAULT_LAYER.
			setLayout(new OverlayLayout(this));
			content = new Content(splitPane);
			add(overlayPane, JLayeredPane.PALETTE_LAYER);
			add(content, JLayeredPane.DEFAULT_LAYER);
		}

		/**
		 * The panel holding the split pane.
		 *
		 * @return The content.
		 */
		final Content getContent() {
			return content;
		}
	}

	/**
	 * Holds the split pane and places the overlay's parts.
	 */
	final class Content extends JPanel {

		/**
		 * Creates the content.
		 *
		 * @param splitPane Split pane with the maps.
		 */
		Content(JSplitPane splitPane) {
			super(new BorderLayout());
			add(splitPane);
		}

		/**
		 * Places the side panel (when visible), the arrow button at its edge and the info box.
		 */
		final void updateLayout() {
			boolean shown = AppState.getPreferences().isPanelVisible();
			// The arrow sits at the panel's edge: x 200 with the panel shown, 0 with it hidden.
			int width = shown ? SIDE_WIDTH : 0;
			sidePanel.setVisible(shown);
			// The bounds are set even while hidden, so showing the panel needs no further layout.
			sidePanel.setBounds(0, 0, SIDE_WIDTH, mainPanel.getHeight());
			// A 15 x 30 button centred in height: a 600-pixel-high area gives y 285.
			arrow.setBounds(width, mainPanel.getHeight() / 2 - 15, 15, 30);
			// A 260 x 70 box against the right edge: an 800-pixel-wide area gives x 540.
			infoPanel.setBounds(mainPanel.getWidth() - 260, 0, 260, 70);
			overlayPane.repaint();
		}
	}

	/**
	 * Panel drawn as a BorderPath filled with the background colour at an opacity.
	 */
	static final class BoxPanel extends JPanel {

		/** Side whose corners stay square. */
		private final Direction flatSide;

		/** Opacity of the fill (0 to 1). */
		float alpha = 1F;

		/**
		 * Creates the panel.
		 *
		 * @param flatSide Side whose corners stay square.
		 */
		BoxPanel(Direction flatSide) {
			super(new BorderLayout());
			this.flatSide = flatSide;
			setOpaque(false);
			setBorder(BorderFactory.createEmptyBorder(6, 8, 6, 8));
		}

		/**
		 * Fills the outline.
		 */
		@Override
		protected final void paintComponent(Graphics g) {
			// A copy is used so the composite and colour do not carry over to the children, which
			// paint afterwards with the original Graphics.
			Graphics2D g2 = (Graphics2D) g.create();
			g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, alpha));
			g2.setColor(getBackgroundColor());
			// flatSide is LEFT for the side panel at the left edge and RIGHT for the info box at
			// the right edge, so the square corners touch the window border.
			g2.fill(new BorderPath(0, 0, getWidth(), getHeight(), 5, flatSide));
			g2.dispose();
		}
	}
}
