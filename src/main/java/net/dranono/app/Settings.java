/*
 * Maps every setting between typed fields and a Properties table of strings. toProperties writes
 * each field under its own name, and load reads each one back through a parse helper whose
 * fallback is the field's value as it stands. Copying goes through the same table, so editing a
 * copy never changes the original. The number helpers throw NumberFormatException on text that
 * does not parse, and nothing here catches it. The fields from buttonForeground on have getters
 * and no setters, so only a loaded table changes them.
 */
package net.dranono.app;

import java.awt.Color;
import java.util.Properties;

/**
 * The settings bean: one field per setting with its default. Settings are saved and read as a
 * {@link Properties} table, one key per field (colours as RGB ints); a missing key keeps the
 * default.
 */
public class Settings {

	/**
	 * This initial value is what a missing key leaves in place. toProperties always writes it, so
	 * after one save the file holds every key.
	 */
	private int alertLevel = 0;
	/**
	 * Float fields are written with Float.toString, so the default 100f is stored as 100.0 and
	 * reads back exactly.
	 */
	private float alertRadius = 100f;
	/**
	 * Boolean fields are written as true or false by String.valueOf and read back through
	 * readBoolean.
	 */
	private boolean alwaysOnTop = false;
	private boolean autoUpdateCheck = false;
	private boolean checkBoxISelected = false;
	private boolean checkBoxJSelected = false;
	private boolean checkBoxKSelected = false;
	private boolean checkBoxLSelected = false;
	private boolean checkBoxMSelected = false;
	private boolean checkBoxNSelected = false;
	private boolean checkBoxQSelected = false;
	private boolean checkBoxRSelected = false;
	private boolean checkBoxSSelected = false;
	private boolean checkBoxTSelected = false;
	/**
	 * Int settings such as this one have no range check here; any text that parses as an int is
	 * taken.
	 */
	private int colorScheme = 0;
	private int dataSource = 0;
	private boolean detailShown = false;
	private int displayMode = 0;
	private float displayRadius = 100f;
	private float distanceRange = 100f;
	/**
	 * readByte takes the type of the default, so the stored text must fit a signed byte from -128
	 * to 127; a value such as 200 throws NumberFormatException.
	 */
	private byte eew1LocalIndex = 0;
	private boolean eew1LocalOnly = false;
	private byte eew1NationalIndex = 0;
	private boolean eew1OpenWindow = true;
	private boolean eew1Sound = true;
	private byte eew2LocalIndex = 0;
	private boolean eew2LocalOnly = false;
	private byte eew2NationalIndex = 0;
	private boolean eew2OpenWindow = true;
	private boolean eew2Sound = true;
	private boolean focusOnShaking = true;
	private boolean forceDeepForecast = false;
	/**
	 * No range is enforced on the two opacity values, so any float in the file is kept as read.
	 */
	private float infoOpacity = 1f;
	private int language = 0;
	private boolean lowAccEew = false;
	private boolean mapLabels = true;
	private float offsetDistance = 50f;
	private float opacity = 1f;
	private int scale = 1;
	private boolean seedDebug = false;
	private boolean shakingAlert = false;
	private boolean shakingNotification = false;
	private boolean shakingSound = false;
	private boolean showStations = true;
	/**
	 * NetworkControl.init reads this together with dataSource each time it builds the fetcher.
	 */
	private int sourceMode = 0;
	private boolean sourceOption = true;
	private int speed = 0;
	private boolean startMinimized = false;
	private boolean stationDebug = false;
	private int theme = 0;
	private boolean trayIcon = false;
	private boolean wakeScreen = false;
	// Read from the file only: no control of the settings window sets these.
	private Color buttonForeground = new Color(64, 64, 64);
	/**
	 * Null means no port: toProperties leaves the key out, load finds none and keeps null, and
	 * Main then starts no data server.
	 */
	private String dataServerPort = null;
	/**
	 * Any value other than 0 makes Main use fontName for the Swing default font.
	 */
	private int fontMode = 0;
	private String fontName = "Dialog";
	private double latitude = 35.681;
	private double longitude = 139.767;
	/**
	 * Like the other fields read only from the file, these have getters and no setters. Code
	 * holding a Settings can read them, but only a loaded table changes them.
	 */
	private int minimizeBehavior = 0;
	private int primaryLayer = 0;
	private int secondaryLayer = 1;
	private int zoomBehavior = 0;
	private boolean autoRefresh = true;
	private boolean mapLocked = false;
	private boolean overlayEnabled = true;
	private boolean userLocation = false;

	/**
	 * Creates settings from a properties table; keys it lacks keep their defaults.
	 */
	public Settings(Properties p) {
		// The field initializers have already run when load starts, so every key the table lacks
		// keeps its default.
		load(p);
	}

	/**
	 * Creates a copy of the given settings.
	 */
	public Settings(Settings other) {
		// Going through a table gives an independent copy that shares no mutable state with other.
		// The values survive because each type's string form parses back to the same value.
		this(other.toProperties());
	}

	/**
	 * Returns every setting as a properties table.
	 */
	public Properties toProperties() {
		// Each call builds a new table, so a caller may change or keep it without affecting this
		// object.
		Properties p = new Properties();
		// Each key is the field name, and load uses the same spelling. A key spelled differently
		// in the two methods would read back as the default.
		p.setProperty("alertLevel", String.valueOf(alertLevel));
		p.setProperty("alertRadius", String.valueOf(alertRadius));
		p.setProperty("alwaysOnTop", String.valueOf(alwaysOnTop));
		p.setProperty("autoUpdateCheck", String.valueOf(autoUpdateCheck));
		p.setProperty("checkBoxISelected", String.valueOf(checkBoxISelected));
		p.setProperty("checkBoxJSelected", String.valueOf(checkBoxJSelected));
		p.setProperty("checkBoxKSelected", String.valueOf(checkBoxKSelected));
		p.setProperty("checkBoxLSelected", String.valueOf(checkBoxLSelected));
		p.setProperty("checkBoxMSelected", String.valueOf(checkBoxMSelected));
		p.setProperty("checkBoxNSelected", String.valueOf(checkBoxNSelected));
		p.setProperty("checkBoxQSelected", String.valueOf(checkBoxQSelected));
		p.setProperty("checkBoxRSelected", String.valueOf(checkBoxRSelected));
		p.setProperty("checkBoxSSelected", String.valueOf(checkBoxSSelected));
		p.setProperty("checkBoxTSelected", String.valueOf(checkBoxTSelected));
		p.setProperty("colorScheme", String.valueOf(colorScheme));
		p.setProperty("dataSource", String.valueOf(dataSource));
		p.setProperty("detailShown", String.valueOf(detailShown));
		p.setProperty("displayMode", String.valueOf(displayMode));
		p.setProperty("displayRadius", String.valueOf(displayRadius));
		p.setProperty("distanceRange", String.valueOf(distanceRange));
		p.setProperty("eew1LocalIndex", String.valueOf(eew1LocalIndex));
		p.setProperty("eew1LocalOnly", String.valueOf(eew1LocalOnly));
		p.setProperty("eew1NationalIndex", String.valueOf(eew1NationalIndex));
		p.setProperty("eew1OpenWindow", String.valueOf(eew1OpenWindow));
		p.setProperty("eew1Sound", String.valueOf(eew1Sound));
		p.setProperty("eew2LocalIndex", String.valueOf(eew2LocalIndex));
		p.setProperty("eew2LocalOnly", String.valueOf(eew2LocalOnly));
		p.setProperty("eew2NationalIndex", String.valueOf(eew2NationalIndex));
		p.setProperty("eew2OpenWindow", String.valueOf(eew2OpenWindow));
		p.setProperty("eew2Sound", String.valueOf(eew2Sound));
		p.setProperty("focusOnShaking", String.valueOf(focusOnShaking));
		p.setProperty("forceDeepForecast", String.valueOf(forceDeepForecast));
		p.setProperty("infoOpacity", String.valueOf(infoOpacity));
		p.setProperty("language", String.valueOf(language));
		p.setProperty("lowAccEew", String.valueOf(lowAccEew));
		p.setProperty("mapLabels", String.valueOf(mapLabels));
		p.setProperty("offsetDistance", String.valueOf(offsetDistance));
		p.setProperty("opacity", String.valueOf(opacity));
		p.setProperty("scale", String.valueOf(scale));
		p.setProperty("seedDebug", String.valueOf(seedDebug));
		p.setProperty("shakingAlert", String.valueOf(shakingAlert));
		p.setProperty("shakingNotification", String.valueOf(shakingNotification));
		p.setProperty("shakingSound", String.valueOf(shakingSound));
		p.setProperty("showStations", String.valueOf(showStations));
		p.setProperty("sourceMode", String.valueOf(sourceMode));
		p.setProperty("sourceOption", String.valueOf(sourceOption));
		p.setProperty("speed", String.valueOf(speed));
		p.setProperty("startMinimized", String.valueOf(startMinimized));
		p.setProperty("stationDebug", String.valueOf(stationDebug));
		p.setProperty("theme", String.valueOf(theme));
		p.setProperty("trayIcon", String.valueOf(trayIcon));
		p.setProperty("wakeScreen", String.valueOf(wakeScreen));
		// The mask drops the alpha byte, so grey 64, 64, 64 is written as 0x404040, which is
		// 4210752.
		p.setProperty("buttonForeground", Integer.toString(buttonForeground.getRGB() & 0xFFFFFF));
		// Properties is a Hashtable and rejects null values, so a null port is left out rather
		// than written.
		if (dataServerPort != null) {
			p.setProperty("dataServerPort", dataServerPort);
		}
		p.setProperty("fontMode", String.valueOf(fontMode));
		// fontName is never null here, because load takes it from getProperty with a non-null
		// default and no setter exists.
		p.setProperty("fontName", fontName);
		// Double.toString writes 35.681 as 35.681, so the default reads back unchanged.
		p.setProperty("latitude", String.valueOf(latitude));
		p.setProperty("longitude", String.valueOf(longitude));
		p.setProperty("minimizeBehavior", String.valueOf(minimizeBehavior));
		p.setProperty("primaryLayer", String.valueOf(primaryLayer));
		p.setProperty("secondaryLayer", String.valueOf(secondaryLayer));
		p.setProperty("zoomBehavior", String.valueOf(zoomBehavior));
		p.setProperty("autoRefresh", String.valueOf(autoRefresh));
		p.setProperty("mapLocked", String.valueOf(mapLocked));
		p.setProperty("overlayEnabled", String.valueOf(overlayEnabled));
		p.setProperty("userLocation", String.valueOf(userLocation));
		// The table holds every key except dataServerPort when that is null.
		return p;
	}

	/**
	 * Takes the settings found in the table; missing ones keep their value.
	 */
	private void load(Properties p) {
		// Each read starts from the field's value as it stands, so load on an object that is
		// already filled changes only the keys the table holds.
		alertLevel = readInt(p, "alertLevel", alertLevel);
		alertRadius = readFloat(p, "alertRadius", alertRadius);
		alwaysOnTop = readBoolean(p, "alwaysOnTop", alwaysOnTop);
		autoUpdateCheck = readBoolean(p, "autoUpdateCheck", autoUpdateCheck);
		checkBoxISelected = readBoolean(p, "checkBoxISelected", checkBoxISelected);
		checkBoxJSelected = readBoolean(p, "checkBoxJSelected", checkBoxJSelected);
		checkBoxKSelected = readBoolean(p, "checkBoxKSelected", checkBoxKSelected);
		checkBoxLSelected = readBoolean(p, "checkBoxLSelected", checkBoxLSelected);
		checkBoxMSelected = readBoolean(p, "checkBoxMSelected", checkBoxMSelected);
		checkBoxNSelected = readBoolean(p, "checkBoxNSelected", checkBoxNSelected);
		checkBoxQSelected = readBoolean(p, "checkBoxQSelected", checkBoxQSelected);
		checkBoxRSelected = readBoolean(p, "checkBoxRSelected", checkBoxRSelected);
		checkBoxSSelected = readBoolean(p, "checkBoxSSelected", checkBoxSSelected);
		checkBoxTSelected = readBoolean(p, "checkBoxTSelected", checkBoxTSelected);
		colorScheme = readInt(p, "colorScheme", colorScheme);
		dataSource = readInt(p, "dataSource", dataSource);
		detailShown = readBoolean(p, "detailShown", detailShown);
		displayMode = readInt(p, "displayMode", displayMode);
		displayRadius = readFloat(p, "displayRadius", displayRadius);
		distanceRange = readFloat(p, "distanceRange", distanceRange);
		eew1LocalIndex = readByte(p, "eew1LocalIndex", eew1LocalIndex);
		eew1LocalOnly = readBoolean(p, "eew1LocalOnly", eew1LocalOnly);
		eew1NationalIndex = readByte(p, "eew1NationalIndex", eew1NationalIndex);
		eew1OpenWindow = readBoolean(p, "eew1OpenWindow", eew1OpenWindow);
		eew1Sound = readBoolean(p, "eew1Sound", eew1Sound);
		eew2LocalIndex = readByte(p, "eew2LocalIndex", eew2LocalIndex);
		eew2LocalOnly = readBoolean(p, "eew2LocalOnly", eew2LocalOnly);
		eew2NationalIndex = readByte(p, "eew2NationalIndex", eew2NationalIndex);
		eew2OpenWindow = readBoolean(p, "eew2OpenWindow", eew2OpenWindow);
		eew2Sound = readBoolean(p, "eew2Sound", eew2Sound);
		focusOnShaking = readBoolean(p, "focusOnShaking", focusOnShaking);
		forceDeepForecast = readBoolean(p, "forceDeepForecast", forceDeepForecast);
		infoOpacity = readFloat(p, "infoOpacity", infoOpacity);
		language = readInt(p, "language", language);
		lowAccEew = readBoolean(p, "lowAccEew", lowAccEew);
		mapLabels = readBoolean(p, "mapLabels", mapLabels);
		offsetDistance = readFloat(p, "offsetDistance", offsetDistance);
		opacity = readFloat(p, "opacity", opacity);
		scale = readInt(p, "scale", scale);
		seedDebug = readBoolean(p, "seedDebug", seedDebug);
		shakingAlert = readBoolean(p, "shakingAlert", shakingAlert);
		shakingNotification = readBoolean(p, "shakingNotification", shakingNotification);
		shakingSound = readBoolean(p, "shakingSound", shakingSound);
		showStations = readBoolean(p, "showStations", showStations);
		sourceMode = readInt(p, "sourceMode", sourceMode);
		sourceOption = readBoolean(p, "sourceOption", sourceOption);
		speed = readInt(p, "speed", speed);
		startMinimized = readBoolean(p, "startMinimized", startMinimized);
		stationDebug = readBoolean(p, "stationDebug", stationDebug);
		theme = readInt(p, "theme", theme);
		trayIcon = readBoolean(p, "trayIcon", trayIcon);
		wakeScreen = readBoolean(p, "wakeScreen", wakeScreen);
		// new Color(int) treats the number as 0xRRGGBB with full alpha, so 4210752 reads back as
		// opaque grey 64, 64, 64.
		buttonForeground = new Color(readInt(p, "buttonForeground", buttonForeground.getRGB() & 0xFFFFFF));
		// The value is read as text with no parse step, so any value is accepted; a missing key
		// keeps null.
		dataServerPort = p.getProperty("dataServerPort", dataServerPort);
		fontMode = readInt(p, "fontMode", fontMode);
		// Likewise taken as text; a missing key keeps Dialog.
		fontName = p.getProperty("fontName", fontName);
		latitude = readDouble(p, "latitude", latitude);
		longitude = readDouble(p, "longitude", longitude);
		minimizeBehavior = readInt(p, "minimizeBehavior", minimizeBehavior);
		primaryLayer = readInt(p, "primaryLayer", primaryLayer);
		secondaryLayer = readInt(p, "secondaryLayer", secondaryLayer);
		zoomBehavior = readInt(p, "zoomBehavior", zoomBehavior);
		// A missing boolean key keeps its default. A present key with any text but true sets the
		// flag to false, even where the default is true.
		autoRefresh = readBoolean(p, "autoRefresh", autoRefresh);
		mapLocked = readBoolean(p, "mapLocked", mapLocked);
		overlayEnabled = readBoolean(p, "overlayEnabled", overlayEnabled);
		userLocation = readBoolean(p, "userLocation", userLocation);
	}

	/**
	 * Reads an int value of the table; the given value when it is missing.
	 */
	static int readInt(Properties p, String key, int value) {
		// The fallback goes through the same parse as a stored value, and String.valueOf(value)
		// always parses back, so a missing key returns value unchanged. For example, readInt(p,
		// "scale", 1) returns 1 when scale is missing and 3 when the file says scale=3; text such
		// as 12.5 or abc throws NumberFormatException.
		return Integer.parseInt(p.getProperty(key, String.valueOf(value)));
	}

	/**
	 * Same pattern for bytes. Byte.parseByte accepts only -128 to 127, so 200 throws
	 * NumberFormatException.
	 */
	private static byte readByte(Properties p, String key, byte value) {
		return Byte.parseByte(p.getProperty(key, String.valueOf(value)));
	}

	/**
	 * Float.parseFloat accepts the forms Float.toString writes, such as 100.0, and also forms such
	 * as 1e2 or NaN.
	 */
	private static float readFloat(Properties p, String key, float value) {
		return Float.parseFloat(p.getProperty(key, String.valueOf(value)));
	}

	/**
	 * Same pattern as readFloat at double precision; Double.toString output reads back to the same
	 * value.
	 */
	private static double readDouble(Properties p, String key, double value) {
		return Double.parseDouble(p.getProperty(key, String.valueOf(value)));
	}

	/**
	 * Reads a boolean value of the table; the given value when it is missing.
	 */
	static boolean readBoolean(Properties p, String key, boolean value) {
		// Boolean.parseBoolean gives true only for true in any letter case. Text such as yes, 1 or
		// a misspelling reads as false rather than failing.
		return Boolean.parseBoolean(p.getProperty(key, String.valueOf(value)));
	}

	/**
	 * Returns the alert level setting.
	 */
	public int getAlertLevel() {
		return alertLevel;
	}

	/**
	 * Sets the alert level setting.
	 */
	public void setAlertLevel(int alertLevel) {
		// Setters change only this object. When the object is AppSettings' current settings, the
		// change reaches the file only at AppSettings.save.
		this.alertLevel = alertLevel;
	}

	/**
	 * Returns the alert radius setting.
	 */
	public float getAlertRadius() {
		return alertRadius;
	}

	/**
	 * Sets the alert radius setting.
	 */
	public void setAlertRadius(float alertRadius) {
		// Any float is accepted, negative values and NaN included, and it is saved as
		// Float.toString gives it.
		this.alertRadius = alertRadius;
	}

	/**
	 * Returns the always on top setting.
	 */
	public boolean isAlwaysOnTop() {
		return alwaysOnTop;
	}

	/**
	 * Sets the always on top setting.
	 */
	public void setAlwaysOnTop(boolean alwaysOnTop) {
		this.alwaysOnTop = alwaysOnTop;
	}

	/**
	 * Returns the auto update check setting.
	 */
	public boolean isAutoUpdateCheck() {
		return autoUpdateCheck;
	}

	/**
	 * Sets the auto update check setting.
	 */
	public void setAutoUpdateCheck(boolean autoUpdateCheck) {
		this.autoUpdateCheck = autoUpdateCheck;
	}

	/**
	 * Returns the check box I setting.
	 */
	public boolean isCheckBoxISelected() {
		// Stored under the key checkBoxISelected; the other check box flags follow the same
		// pattern with their own letters.
		return checkBoxISelected;
	}

	/**
	 * Sets the check box I setting.
	 */
	public void setCheckBoxISelected(boolean checkBoxISelected) {
		this.checkBoxISelected = checkBoxISelected;
	}

	/**
	 * Returns the check box J setting.
	 */
	public boolean isCheckBoxJSelected() {
		return checkBoxJSelected;
	}

	/**
	 * Sets the check box J setting.
	 */
	public void setCheckBoxJSelected(boolean checkBoxJSelected) {
		this.checkBoxJSelected = checkBoxJSelected;
	}

	/**
	 * Returns the check box K setting.
	 */
	public boolean isCheckBoxKSelected() {
		return checkBoxKSelected;
	}

	/**
	 * Sets the check box K setting.
	 */
	public void setCheckBoxKSelected(boolean checkBoxKSelected) {
		this.checkBoxKSelected = checkBoxKSelected;
	}

	/**
	 * Returns the check box L setting.
	 */
	public boolean isCheckBoxLSelected() {
		return checkBoxLSelected;
	}

	/**
	 * Sets the check box L setting.
	 */
	public void setCheckBoxLSelected(boolean checkBoxLSelected) {
		this.checkBoxLSelected = checkBoxLSelected;
	}

	/**
	 * Returns the check box M setting.
	 */
	public boolean isCheckBoxMSelected() {
		return checkBoxMSelected;
	}

	/**
	 * Sets the check box M setting.
	 */
	public void setCheckBoxMSelected(boolean checkBoxMSelected) {
		this.checkBoxMSelected = checkBoxMSelected;
	}

	/**
	 * Returns the check box N setting.
	 */
	public boolean isCheckBoxNSelected() {
		return checkBoxNSelected;
	}

	/**
	 * Sets the check box N setting.
	 */
	public void setCheckBoxNSelected(boolean checkBoxNSelected) {
		this.checkBoxNSelected = checkBoxNSelected;
	}

	/**
	 * Returns the check box Q setting.
	 */
	public boolean isCheckBoxQSelected() {
		return checkBoxQSelected;
	}

	/**
	 * Sets the check box Q setting.
	 */
	public void setCheckBoxQSelected(boolean checkBoxQSelected) {
		this.checkBoxQSelected = checkBoxQSelected;
	}

	/**
	 * Returns the check box R setting.
	 */
	public boolean isCheckBoxRSelected() {
		return checkBoxRSelected;
	}

	/**
	 * Sets the check box R setting.
	 */
	public void setCheckBoxRSelected(boolean checkBoxRSelected) {
		this.checkBoxRSelected = checkBoxRSelected;
	}

	/**
	 * Returns the check box S setting.
	 */
	public boolean isCheckBoxSSelected() {
		return checkBoxSSelected;
	}

	/**
	 * Sets the check box S setting.
	 */
	public void setCheckBoxSSelected(boolean checkBoxSSelected) {
		this.checkBoxSSelected = checkBoxSSelected;
	}

	/**
	 * Returns the check box T setting.
	 */
	public boolean isCheckBoxTSelected() {
		return checkBoxTSelected;
	}

	/**
	 * Sets the check box T setting.
	 */
	public void setCheckBoxTSelected(boolean checkBoxTSelected) {
		this.checkBoxTSelected = checkBoxTSelected;
	}

	/**
	 * Returns the color scheme setting.
	 */
	public int getColorScheme() {
		return colorScheme;
	}

	/**
	 * Sets the color scheme setting.
	 */
	public void setColorScheme(int colorScheme) {
		this.colorScheme = colorScheme;
	}

	/**
	 * Returns the data source setting.
	 */
	public int getDataSource() {
		return dataSource;
	}

	/**
	 * Sets the data source setting.
	 */
	public void setDataSource(int dataSource) {
		// A new value reaches the image fetcher only when NetworkControl builds a new one, which
		// it does after clear.
		this.dataSource = dataSource;
	}

	/**
	 * Returns the detail shown setting.
	 */
	public boolean isDetailShown() {
		return detailShown;
	}

	/**
	 * Sets the detail shown setting.
	 */
	public void setDetailShown(boolean detailShown) {
		this.detailShown = detailShown;
	}

	/**
	 * Returns the display mode setting.
	 */
	public int getDisplayMode() {
		return displayMode;
	}

	/**
	 * Sets the display mode setting.
	 */
	public void setDisplayMode(int displayMode) {
		this.displayMode = displayMode;
	}

	/**
	 * Sets the display radius setting.
	 */
	public void setDisplayRadius(float displayRadius) {
		this.displayRadius = displayRadius;
	}

	/**
	 * Returns the distance range setting.
	 */
	public float getDistanceRange() {
		return distanceRange;
	}

	/**
	 * Sets the distance range setting.
	 */
	public void setDistanceRange(float distanceRange) {
		this.distanceRange = distanceRange;
	}

	/**
	 * Returns the EEW1 local index setting.
	 */
	public byte getEew1LocalIndex() {
		// Returned as a signed byte, so stored values from -128 to -1 come back negative.
		return eew1LocalIndex;
	}

	/**
	 * Sets the EEW1 local index setting.
	 */
	public void setEew1LocalIndex(byte eew1LocalIndex) {
		this.eew1LocalIndex = eew1LocalIndex;
	}

	/**
	 * Returns the EEW1 local only setting.
	 */
	public boolean isEew1LocalOnly() {
		return eew1LocalOnly;
	}

	/**
	 * Sets the EEW1 local only setting.
	 */
	public void setEew1LocalOnly(boolean eew1LocalOnly) {
		this.eew1LocalOnly = eew1LocalOnly;
	}

	/**
	 * Returns the EEW1 national index setting.
	 */
	public byte getEew1NationalIndex() {
		return eew1NationalIndex;
	}

	/**
	 * Sets the EEW1 national index setting.
	 */
	public void setEew1NationalIndex(byte eew1NationalIndex) {
		this.eew1NationalIndex = eew1NationalIndex;
	}

	/**
	 * Returns the EEW1 open window setting.
	 */
	public boolean isEew1OpenWindow() {
		return eew1OpenWindow;
	}

	/**
	 * Sets the EEW1 open window setting.
	 */
	public void setEew1OpenWindow(boolean eew1OpenWindow) {
		this.eew1OpenWindow = eew1OpenWindow;
	}

	/**
	 * Returns the EEW1 sound setting.
	 */
	public boolean isEew1Sound() {
		return eew1Sound;
	}

	/**
	 * Sets the EEW1 sound setting.
	 */
	public void setEew1Sound(boolean eew1Sound) {
		this.eew1Sound = eew1Sound;
	}

	/**
	 * Returns the EEW2 local index setting.
	 */
	public byte getEew2LocalIndex() {
		return eew2LocalIndex;
	}

	/**
	 * Sets the EEW2 local index setting.
	 */
	public void setEew2LocalIndex(byte eew2LocalIndex) {
		this.eew2LocalIndex = eew2LocalIndex;
	}

	/**
	 * Returns the EEW2 local only setting.
	 */
	public boolean isEew2LocalOnly() {
		return eew2LocalOnly;
	}

	/**
	 * Sets the EEW2 local only setting.
	 */
	public void setEew2LocalOnly(boolean eew2LocalOnly) {
		this.eew2LocalOnly = eew2LocalOnly;
	}

	/**
	 * Returns the EEW2 national index setting.
	 */
	public byte getEew2NationalIndex() {
		return eew2NationalIndex;
	}

	/**
	 * Sets the EEW2 national index setting.
	 */
	public void setEew2NationalIndex(byte eew2NationalIndex) {
		this.eew2NationalIndex = eew2NationalIndex;
	}

	/**
	 * Returns the EEW2 open window setting.
	 */
	public boolean isEew2OpenWindow() {
		return eew2OpenWindow;
	}

	/**
	 * Sets the EEW2 open window setting.
	 */
	public void setEew2OpenWindow(boolean eew2OpenWindow) {
		this.eew2OpenWindow = eew2OpenWindow;
	}

	/**
	 * Returns the EEW2 sound setting.
	 */
	public boolean isEew2Sound() {
		return eew2Sound;
	}

	/**
	 * Sets the EEW2 sound setting.
	 */
	public void setEew2Sound(boolean eew2Sound) {
		this.eew2Sound = eew2Sound;
	}

	/**
	 * Returns the focus on shaking setting.
	 */
	public boolean isFocusOnShaking() {
		return focusOnShaking;
	}

	/**
	 * Sets the focus on shaking setting.
	 */
	public void setFocusOnShaking(boolean focusOnShaking) {
		this.focusOnShaking = focusOnShaking;
	}

	/**
	 * Returns the force deep forecast setting.
	 */
	public boolean isForceDeepForecast() {
		return forceDeepForecast;
	}

	/**
	 * Sets the force deep forecast setting.
	 */
	public void setForceDeepForecast(boolean forceDeepForecast) {
		this.forceDeepForecast = forceDeepForecast;
	}

	/**
	 * Returns the information box opacity setting.
	 */
	public float getInfoOpacity() {
		return infoOpacity;
	}

	/**
	 * Sets the information box opacity setting.
	 */
	public void setInfoOpacity(float infoOpacity) {
		this.infoOpacity = infoOpacity;
	}

	/**
	 * Returns the language setting.
	 */
	public int getLanguage() {
		// An int read with readInt; no list of allowed values is checked here.
		return language;
	}

	/**
	 * Sets the language setting.
	 */
	public void setLanguage(int language) {
		this.language = language;
	}

	/**
	 * Returns the low acc eew setting.
	 */
	public boolean isLowAccEew() {
		return lowAccEew;
	}

	/**
	 * Sets the low acc eew setting.
	 */
	public void setLowAccEew(boolean lowAccEew) {
		this.lowAccEew = lowAccEew;
	}

	/**
	 * Returns the map labels setting.
	 */
	public boolean isMapLabels() {
		return mapLabels;
	}

	/**
	 * Sets the map labels setting.
	 */
	public void setMapLabels(boolean mapLabels) {
		this.mapLabels = mapLabels;
	}

	/**
	 * Returns the offset distance setting.
	 */
	public float getOffsetDistance() {
		return offsetDistance;
	}

	/**
	 * Sets the offset distance setting.
	 */
	public void setOffsetDistance(float offsetDistance) {
		this.offsetDistance = offsetDistance;
	}

	/**
	 * Applies a new offset distance in kilometres.
	 */
	public void updateOffsetDistance(float offsetDistance) {
		// Does no more than setOffsetDistance: the field of this object changes and nothing is
		// saved.
		setOffsetDistance(offsetDistance);
	}

	/**
	 * Returns the opacity setting.
	 */
	public float getOpacity() {
		// Returned as read, with no clamp to the range 0 to 1.
		return opacity;
	}

	/**
	 * Sets the opacity setting.
	 */
	public void setOpacity(float opacity) {
		this.opacity = opacity;
	}

	/**
	 * Returns the scale setting.
	 */
	public int getScale() {
		// Defaults to 1. Because it is read with readInt, a value such as 1.5 in the file throws.
		return scale;
	}

	/**
	 * Sets the scale setting.
	 */
	public void setScale(int scale) {
		this.scale = scale;
	}

	/**
	 * Returns the seed debug setting.
	 */
	public boolean isSeedDebug() {
		return seedDebug;
	}

	/**
	 * Sets the seed debug setting.
	 */
	public void setSeedDebug(boolean seedDebug) {
		this.seedDebug = seedDebug;
	}

	/**
	 * Returns the shaking alert setting.
	 */
	public boolean isShakingAlert() {
		return shakingAlert;
	}

	/**
	 * Sets the shaking alert setting.
	 */
	public void setShakingAlert(boolean shakingAlert) {
		this.shakingAlert = shakingAlert;
	}

	/**
	 * Returns the shaking notification setting.
	 */
	public boolean isShakingNotification() {
		return shakingNotification;
	}

	/**
	 * Sets the shaking notification setting.
	 */
	public void setShakingNotification(boolean shakingNotification) {
		this.shakingNotification = shakingNotification;
	}

	/**
	 * Returns the shaking sound setting.
	 */
	public boolean isShakingSound() {
		return shakingSound;
	}

	/**
	 * Sets the shaking sound setting.
	 */
	public void setShakingSound(boolean shakingSound) {
		this.shakingSound = shakingSound;
	}

	/**
	 * Returns the show stations setting.
	 */
	public boolean isShowStations() {
		return showStations;
	}

	/**
	 * Sets the show stations setting.
	 */
	public void setShowStations(boolean showStations) {
		this.showStations = showStations;
	}

	/**
	 * Returns the source mode setting.
	 */
	public int getSourceMode() {
		return sourceMode;
	}

	/**
	 * Sets the source mode setting.
	 */
	public void setSourceMode(int sourceMode) {
		// NetworkControl records the mode it was built with, so its getMode keeps the old value
		// until the fetcher is rebuilt.
		this.sourceMode = sourceMode;
	}

	/**
	 * Returns the source option setting.
	 */
	public boolean isSourceOption() {
		return sourceOption;
	}

	/**
	 * Sets the source option setting.
	 */
	public void setSourceOption(boolean sourceOption) {
		this.sourceOption = sourceOption;
	}

	/**
	 * Returns the speed setting.
	 */
	public int getSpeed() {
		return speed;
	}

	/**
	 * Sets the speed setting.
	 */
	public void setSpeed(int speed) {
		this.speed = speed;
	}

	/**
	 * Returns the start minimized setting.
	 */
	public boolean isStartMinimized() {
		return startMinimized;
	}

	/**
	 * Sets the start minimized setting.
	 */
	public void setStartMinimized(boolean startMinimized) {
		// Main reads this only at start, so once saved, a change takes effect at the next launch.
		this.startMinimized = startMinimized;
	}

	/**
	 * Returns the station debug setting.
	 */
	public boolean isStationDebug() {
		return stationDebug;
	}

	/**
	 * Sets the station debug setting.
	 */
	public void setStationDebug(boolean stationDebug) {
		this.stationDebug = stationDebug;
	}

	/**
	 * Returns the theme setting.
	 */
	public int getTheme() {
		return theme;
	}

	/**
	 * Sets the theme setting.
	 */
	public void setTheme(int theme) {
		this.theme = theme;
	}

	/**
	 * Returns the tray icon setting.
	 */
	public boolean isTrayIcon() {
		return trayIcon;
	}

	/**
	 * Sets the tray icon setting.
	 */
	public void setTrayIcon(boolean trayIcon) {
		// Changes only the flag; nothing in this class starts or removes a tray icon.
		this.trayIcon = trayIcon;
	}

	/**
	 * Returns the wake screen setting.
	 */
	public boolean isWakeScreen() {
		// ScreenWake reads this from the current settings at every one-second look, so a change to
		// current acts without a save.
		return wakeScreen;
	}

	/**
	 * Sets the wake screen setting.
	 */
	public void setWakeScreen(boolean wakeScreen) {
		this.wakeScreen = wakeScreen;
	}

	/**
	 * Returns the button foreground setting.
	 */
	public Color getButtonForeground() {
		// The colour is always opaque after a load, because the stored number carries no alpha.
		// The same Color object is returned each time.
		return buttonForeground;
	}

	/**
	 * Returns the data server port setting.
	 */
	public String getDataServerPort() {
		// Null unless the file holds the key; Main starts the data server only when this is not
		// null.
		return dataServerPort;
	}

	/**
	 * Returns the font mode setting.
	 */
	public int getFontMode() {
		return fontMode;
	}

	/**
	 * Returns the font name setting.
	 */
	public String getFontName() {
		// Main uses this only when fontMode is not 0.
		return fontName;
	}

	/**
	 * Returns the latitude setting.
	 */
	public double getLatitude() {
		// No range check is done on load; any number Double.parseDouble accepts is returned.
		return latitude;
	}

	/**
	 * Returns the longitude setting.
	 */
	public double getLongitude() {
		return longitude;
	}

	/**
	 * Returns the minimize behavior setting.
	 */
	public int getMinimizeBehavior() {
		// The copy constructor still carries this value, because toProperties writes it.
		return minimizeBehavior;
	}

	/**
	 * Returns the primary layer setting.
	 */
	public int getPrimaryLayer() {
		return primaryLayer;
	}

	/**
	 * Returns the secondary layer setting.
	 */
	public int getSecondaryLayer() {
		// Defaults to 1, with primaryLayer at 0; nothing here stops the two from being equal.
		return secondaryLayer;
	}

	/**
	 * Returns the zoom behavior setting.
	 */
	public int getZoomBehavior() {
		return zoomBehavior;
	}

	/**
	 * Returns the auto refresh setting.
	 */
	public boolean isAutoRefresh() {
		return autoRefresh;
	}

	/**
	 * Returns the map locked setting.
	 */
	public boolean isMapLocked() {
		return mapLocked;
	}

	/**
	 * Returns the overlay enabled setting.
	 */
	public boolean isOverlayEnabled() {
		return overlayEnabled;
	}

	/**
	 * Returns whether the map shows the user's location.
	 */
	public boolean showUserLocation() {
		// The value comes from the userLocation key; unlike the other flags, the method has no is
		// prefix, but the table key stays userLocation.
		return userLocation;
	}
}
