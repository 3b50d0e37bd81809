/*
 * Three size modes; declaration order fixes each constant's ordinal value.
 */
package net.dranono.ui;

/**
 * Size modes.
 */
public enum SizeMode {
		
	full,
	
	little,
	
	littleExtended
}
