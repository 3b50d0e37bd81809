package net.dranono.app;

public class Playback {
}
