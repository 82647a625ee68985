/*
 * Names the single success field of a settlement result; the static block maps the fixed key
 * "success" to that constant.
 */
package app.route;

import java.util.EnumSet;
import java.util.HashMap;

public enum SettlementsResultField {
    SUCCESS;

    public static final HashMap byName = new HashMap();

    static {
        for(SettlementsResultField field : EnumSet.allOf(SettlementsResultField.class)) {
            byName.put("success", field);
        }

    }

    SettlementsResultField() {
    }
}
