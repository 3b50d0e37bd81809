/*
 * Holds the single constant S, so values() has one element and S has ordinal 0.
 */
package net.dranono.model;

/**
 * Seismic wave phases the travel times are asked for: S (secondary).
 */
public enum Phase {
	S
}
