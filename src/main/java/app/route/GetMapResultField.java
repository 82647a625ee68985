/*
 * Names the single success field of the getMap result and maps that name string back to the
 * constant.
 */
package app.route;

import java.util.EnumSet;
import java.util.HashMap;

public enum GetMapResultField {
    
    SUCCESS;

    /**
     * Raw map from field name to constant; lookups of any other name give null.
     */
    public static final HashMap lookup;

    static {
        lookup = new HashMap();
        for (GetMapResultField statusCode : EnumSet.allOf(GetMapResultField.class)) {
            // Every constant goes under the same key "success", so a later constant would replace
            // an earlier one.
            lookup.put("success", statusCode);
        }

    }
    
}
