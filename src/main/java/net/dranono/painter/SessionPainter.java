package net.dranono.painter;

public class SessionPainter {
}
