/*
 * Rotation modes; the rotation control toggles between FIX and HEADING.
 */
package app.map;

public enum RotationMode {
	FIX,
	HEADING
}
