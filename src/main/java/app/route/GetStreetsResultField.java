/*
 * Names the lone success field. At class load it is registered in byName under the key "success",
 * so a lookup by that wire name returns SUCCESS.
 */
package app.route;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;

public enum GetStreetsResultField {
	SUCCESS;

	public static final HashMap byName = new HashMap();

	private GetStreetsResultField() {
	}

	static {
		Iterator iterator = EnumSet.allOf(GetStreetsResultField.class).iterator();

		while(iterator.hasNext()) {
			GetStreetsResultField field = (GetStreetsResultField)iterator.next();
			byName.put("success", field);
		}

	}
}
