package net.dranono.app;

public class MapState {
}
