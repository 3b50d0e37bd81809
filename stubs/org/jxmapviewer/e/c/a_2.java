package org.jxmapviewer.e.c;

public class a_2 {
}
