package org.jxmapviewer.e;

public class i {
}
