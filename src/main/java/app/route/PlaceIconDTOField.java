/*
 * Lists the three icon fields, each carrying its wire name. At class load, byName is built so that
 * a name such as "variant" resolves to VARIANT.
 */
package app.route;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;

public enum PlaceIconDTOField {
	ID("id"),
	VARIANT("variant"),
	DATA("data");

	public static final HashMap byName = new HashMap();
	public final String fieldName;

	private PlaceIconDTOField(String fieldName) {
		this.fieldName = fieldName;
	}

	static {
		Iterator iterator = EnumSet.allOf(PlaceIconDTOField.class).iterator();

		while(iterator.hasNext()) {
			PlaceIconDTOField field = (PlaceIconDTOField)iterator.next();
			byName.put(field.fieldName, field);
		}

	}
}
