/*
 * Declares the single result field and, at enum initialization, maps the key "success" to it in
 * BY_NAME; with one constant, the loop runs once.
 */
package app.route;

import java.util.EnumSet;
import java.util.HashMap;

public enum GetPlaceIconsResultField {
    SUCCESS;
    
    public static final HashMap BY_NAME = new HashMap();

    static {
        for (GetPlaceIconsResultField getPlaceIconsResultField : EnumSet.allOf(GetPlaceIconsResultField.class)) {
            BY_NAME.put("success", getPlaceIconsResultField);
        }
    }
}
