package net.dranono.painter;

public class AppStatePainter {
}
