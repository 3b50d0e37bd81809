package net.dranono.painter;

public class SessionAreaPainter {
}
