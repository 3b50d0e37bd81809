package org.jxmapviewer.e;

public class d {
}
