package net.dranono.painter;

public class LastSessionPainter {
}
