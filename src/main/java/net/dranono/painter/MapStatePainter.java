package net.dranono.painter;

public class MapStatePainter {
}
