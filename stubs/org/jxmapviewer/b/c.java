package org.jxmapviewer.b;

public class c {
}
