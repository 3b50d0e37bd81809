package org.jxmapviewer.e;

public class g {
}
