/*
 * Zoom modes; the zoom buttons set MANUAL before resizing the map.
 */
package app.map;

public enum ZoomMode {
	MANUAL,
	AUTOMATIC
}
