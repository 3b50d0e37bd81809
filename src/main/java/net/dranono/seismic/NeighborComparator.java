package net.dranono.seismic;

public class NeighborComparator {
}
