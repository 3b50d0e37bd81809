package org.jxmapviewer.c;

public class c {
}
