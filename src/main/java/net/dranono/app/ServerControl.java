package net.dranono.app;

public class ServerControl {
}
