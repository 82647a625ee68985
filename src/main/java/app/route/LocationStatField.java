/*
 * Names the eight fields of a location sample in wire order. The static block fills byName once
 * all constants exist, so looking up a name such as "bearing" returns BEARING.
 */
package app.route;

import java.util.EnumSet;
import java.util.HashMap;

public enum LocationStatField {
    NAVIGATING("navigating"),
    LAT("lat"),
    LON("lon"),
    SPEED("speed"),
    ALTITUDE("altitude"),
    BEARING("bearing"),
    ACCURACY("accuracy"),
    TIME("time");

    public static final HashMap byName = new HashMap();
    public final String fieldName;

    static {
        for(LocationStatField field : EnumSet.allOf(LocationStatField.class)) {
            byName.put(field.fieldName, field);
        }

    }

    LocationStatField(String fieldName) {
        this.fieldName = fieldName;
    }
}
