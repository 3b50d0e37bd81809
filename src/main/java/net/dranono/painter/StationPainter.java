package net.dranono.painter;

public class StationPainter {
}
