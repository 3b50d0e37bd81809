package net.dranono.quake;

public class Quakes {
}
