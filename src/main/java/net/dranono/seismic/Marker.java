/*
 * Declares no members, so instances differ only by identity.
 */
package net.dranono.seismic;

public final class Marker {
}
