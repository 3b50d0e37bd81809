package net.dranono.painter;

public class TripPainter {
}
