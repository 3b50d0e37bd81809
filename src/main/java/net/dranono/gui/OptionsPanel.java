package net.dranono.gui;

public class OptionsPanel {
}
