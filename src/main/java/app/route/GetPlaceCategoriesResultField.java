/*
 * Names the success field of the place-categories result and indexes it under the string
 * "success".
 */
package app.route;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;

public enum GetPlaceCategoriesResultField {
	SUCCESS;

	/**
	 * Raw HashMap; any other key gives null.
	 */
	public static final HashMap byName = new HashMap();

	private GetPlaceCategoriesResultField() {
	}

	static {
		// EnumSet.allOf walks the constants in declaration order.
		Iterator iterator = EnumSet.allOf(GetPlaceCategoriesResultField.class).iterator();

		while(iterator.hasNext()) {
			GetPlaceCategoriesResultField field = (GetPlaceCategoriesResultField)iterator.next();
			// A literal key, so a second constant would overwrite SUCCESS under "success".
			byName.put("success", field);
		}

	}
}
