package net.dranono.gui;

public class SettingsPanel {
}
