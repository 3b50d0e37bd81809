package net.dranono.event;

public class TravelTimeCalculator {
}
