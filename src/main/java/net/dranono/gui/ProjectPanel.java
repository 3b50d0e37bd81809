package net.dranono.gui;

public class ProjectPanel {
}
