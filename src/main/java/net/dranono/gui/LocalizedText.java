package net.dranono.gui;

public class LocalizedText {
}
