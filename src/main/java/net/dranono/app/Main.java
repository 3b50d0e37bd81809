package net.dranono.app;

public class Main {
}
