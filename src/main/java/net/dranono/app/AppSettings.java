package net.dranono.app;

public class AppSettings {
	public static Settings getInstance() { return null; }
	public static Settings getCurrent() { return null; }
	public static Settings getStored() { return null; }
}
