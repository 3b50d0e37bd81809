package org.jxmapviewer.e;

public class r {
}
