/*
 * Order matters, because ImageSource.imagePath indexes its paths table by ordinal.
 */
package net.dranono.seismic;

public enum MapType {
	pga_s,
	jma_s
}
