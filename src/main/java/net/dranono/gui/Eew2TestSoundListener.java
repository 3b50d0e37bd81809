package net.dranono.gui;

public class Eew2TestSoundListener {
}
