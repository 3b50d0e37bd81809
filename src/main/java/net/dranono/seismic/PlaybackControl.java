package net.dranono.seismic;

public class PlaybackControl {
}
