package org.jxmapviewer;

public class m {
}
