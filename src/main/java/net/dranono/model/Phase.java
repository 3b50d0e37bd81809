package net.dranono.model;

/**
 * Seismic wave phases: P (primary) and S (secondary).
 */
public enum Phase {
	P, S
}
