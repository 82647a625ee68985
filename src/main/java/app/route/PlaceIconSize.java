/*
 * Two icon sizes, each carrying its own numeric value.
 */
package app.route;

public enum PlaceIconSize {
	SIZE_75(1),
	SIZE_150(2);

	/**
	 * Not the ordinal: SIZE_75 has ordinal 0 but value 1.
	 */
	public final int value;

	private PlaceIconSize(int value) {
		this.value = value;
	}

}
