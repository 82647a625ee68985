/*
 * Seven field keys, each with its string name. lookup maps a name back to its constant, is filled
 * once when the enum loads, and returns null for an unknown name.
 */
package app.route;

import java.util.EnumSet;
import java.util.HashMap;

public enum PlaceField {
    
    ID("id"),
    ICON_ID("iconId"),
    NAME("name"),
    GEOMETRY("geometry"),
    FORMATTED_ADDRESS("formattedAddress"),
    PHONE("phone"),
    URL("url");
    public final String key;

    private PlaceField(String key){
        this.key = key;
    }

    public static final HashMap lookup;

    static {
        lookup = new HashMap();
        for (PlaceField placeField : EnumSet.allOf(PlaceField.class)) {
            lookup.put(placeField.key, placeField);
        }

    }
    
}
