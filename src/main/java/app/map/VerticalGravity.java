/*
 * Marker gravity: BOTTOM, CENTER or TOP edge placed on the mapped point.
 */
package app.map;

public enum VerticalGravity {
	BOTTOM,
	CENTER,
	TOP
}
