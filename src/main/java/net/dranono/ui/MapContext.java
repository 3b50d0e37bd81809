package net.dranono.ui;

public interface MapContext {
}
