/*
 * Lists the five fields of a category statistic with their wire names; the static block fills
 * byName so that a name such as "placeCount" leads back to PLACE_COUNT.
 */
package app.route;

import java.util.EnumSet;
import java.util.HashMap;

public enum CategoryStatField {
    ID("id"),
    ICON_ID("iconId"),
    NAME("name"),
    PLACE_COUNT("placeCount"),
    CATEGORY_COUNT("categoryCount");

    public static final HashMap byName = new HashMap();
    public final String fieldName;

    static {
        for(CategoryStatField field : EnumSet.allOf(CategoryStatField.class)) {
            byName.put(field.fieldName, field);
        }

    }

    CategoryStatField(String fieldName) {
        this.fieldName = fieldName;
    }
}
