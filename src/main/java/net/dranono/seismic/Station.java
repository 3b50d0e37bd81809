package net.dranono.seismic;

public class Station {
}
