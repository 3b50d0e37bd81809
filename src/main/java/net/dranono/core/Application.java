package net.dranono.core;

public class Application {
}
