package net.dranono.app;

public class TraySupport {
}
