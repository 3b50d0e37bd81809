package net.dranono.model;

public enum Phase {
	P, S
}
