package net.dranono.trip;

public class Trips {
}
