package net.dranono.ui;

public class LayoutCache {
}
