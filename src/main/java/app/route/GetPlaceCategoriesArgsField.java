/*
 * Enumerates the two argument fields, each carrying its wire name. At class load, byName maps each
 * constant's fieldName, such as "userId", to the constant, so a field can be found by that string.
 */
package app.route;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;

public enum GetPlaceCategoriesArgsField {
	USER_ID("userId"),
	PARENT_CATEGORY_ID("parentCategoryId");

	public static final HashMap byName = new HashMap();
	public final String fieldName;

	private GetPlaceCategoriesArgsField(String fieldName) {
		this.fieldName = fieldName;
	}

	static {
		Iterator iterator = EnumSet.allOf(GetPlaceCategoriesArgsField.class).iterator();

		while(iterator.hasNext()) {
			GetPlaceCategoriesArgsField field = (GetPlaceCategoriesArgsField)iterator.next();
			byName.put(field.fieldName, field);
		}

	}
}
