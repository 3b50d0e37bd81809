package net.dranono.gui;

public class Eew1TestSoundListener {
}
