// Stands in for the map-viewer library (obfuscated org.jxmapviewer): a map layer.
package org.jxmapviewer.e;

/**
 * A layer of the map viewer.
 */
public abstract class n implements f {
}
