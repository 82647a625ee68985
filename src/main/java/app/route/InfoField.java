/*
 * Holds a single INFO constant. At class load, byName maps the string "info" to it for lookup by
 * name.
 */
package app.route;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;

public enum InfoField {
	INFO;

	public static final HashMap byName = new HashMap();

	private InfoField() {
	}

	static {
		Iterator iterator = EnumSet.allOf(InfoField.class).iterator();

		while(iterator.hasNext()) {
			InfoField field = (InfoField)iterator.next();
			byName.put("info", field);
		}

	}
}
