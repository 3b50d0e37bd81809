package org.jxmapviewer;

public class r {
}
