package net.dranono.painter;

public class ConfigPointPainter {
}
