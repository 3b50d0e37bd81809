package org.jxmapviewer.e;

public class n {
}
