package net.dranono.dmdata;

public class Slot {
}
