package net.dranono.app;

public class ScreenWake {
}
