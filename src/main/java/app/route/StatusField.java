package app.route;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;

public enum StatusField {
	SUCCESS;

	public static final HashMap byName = new HashMap();

	private StatusField() {
	}

	static {
		Iterator iterator = EnumSet.allOf(StatusField.class).iterator();

		while(iterator.hasNext()) {
			StatusField field = (StatusField)iterator.next();
			// A literal key, so a second constant would overwrite SUCCESS under "success".
			byName.put("success", field);
		}

	}
}
