/*
 * Maps each wire key string to its enum constant through a lookup table that the static block
 * fills once, when the class loads.
 */
package app.route;

import java.util.EnumSet;
import java.util.HashMap;

public enum FieldKey {
    TYPE("type"),
    POSITION("position"),
    LABEL("label");
    
    public static final HashMap byName = new HashMap();
    public final String key;

    static {
        for (FieldKey fieldKey : EnumSet.allOf(FieldKey.class)) {
            byName.put(fieldKey.key, fieldKey);
        }
    }

    FieldKey(String str) {
        this.key = str;
    }
}
