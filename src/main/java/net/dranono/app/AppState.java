package net.dranono.app;

public class AppState {
}
