package net.dranono.app;

public class Settings {
}
