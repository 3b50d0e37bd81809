package org.jxmapviewer.d;

public class b {
}
