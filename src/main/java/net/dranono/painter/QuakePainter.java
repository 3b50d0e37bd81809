package net.dranono.painter;

public class QuakePainter {
}
