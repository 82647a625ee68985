/*
 * Names the two argument fields of GetPlaceIconsArgs and indexes them by wire name in BY_NAME,
 * filled once at enum initialization, so BY_NAME.get("userId") returns USER_ID.
 */
package app.route;

import java.util.EnumSet;
import java.util.HashMap;

public enum GetPlaceIconsArgsField {
    USER_ID("userId"),
    EMPTY_ICONS("emptyIcons");
    
    public static final HashMap BY_NAME = new HashMap();
    public final String fieldName;

    static {
        for (GetPlaceIconsArgsField getPlaceIconsArgsField : EnumSet.allOf(GetPlaceIconsArgsField.class)) {
            BY_NAME.put(getPlaceIconsArgsField.fieldName, getPlaceIconsArgsField);
        }
    }

    private GetPlaceIconsArgsField(String str) {
        this.fieldName = str;
    }
}
