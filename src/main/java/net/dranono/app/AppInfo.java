package net.dranono.app;

public class AppInfo {
}
