package net.dranono.seismic;

public class StationRenderer {
}
