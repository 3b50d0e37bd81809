package net.dranono.event;

public class QuakeEvent {
}
