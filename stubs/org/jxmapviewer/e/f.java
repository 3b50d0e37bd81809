package org.jxmapviewer.e;

public class f {
}
