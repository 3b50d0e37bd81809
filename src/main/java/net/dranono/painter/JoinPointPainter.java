package net.dranono.painter;

public class JoinPointPainter {
}
