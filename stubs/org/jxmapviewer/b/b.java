package org.jxmapviewer.b;

public class b {
}
