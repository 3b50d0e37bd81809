package net.dranono.gui;

public class MapPanel {
}
