package net.dranono.app;

public class NetworkControl {
}
