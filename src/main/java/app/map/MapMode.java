/*
 * Map modes; the navigate control switches the component to NAVIGATING.
 */
package app.map;

public enum MapMode {
	BROWSING,
	NAVIGATING
}
