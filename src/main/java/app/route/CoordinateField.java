/*
 * Names the lat and lon fields and maps each wire name back to its constant through byName, which
 * is filled once at class initialization.
 */
package app.route;

import java.util.EnumSet;
import java.util.HashMap;

public enum CoordinateField {
    LAT("lat"),
    LON("lon");
    
    public static final HashMap byName = new HashMap();
    public final String fieldName;

    static {
        for (CoordinateField coordinateField : EnumSet.allOf(CoordinateField.class)) {
            byName.put(coordinateField.fieldName, coordinateField);
        }
    }

    private CoordinateField(String str) {
        this.fieldName = str;
    }
}
