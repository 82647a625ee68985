/*
 * Names the four map-tile fields and lets byName map a wire name such as infoPoints back to its
 * constant; an unknown name yields null from the HashMap.
 */
package app.route;

import java.util.EnumSet;
import java.util.HashMap;

public enum MapTileField {
    CENTER("center"),
    POLYGONS("polygons"),
    POLYLINES("polylines"),
    INFO_POINTS("infoPoints");
    
    public static final HashMap byName = new HashMap();
    public final String fieldName;

    static {
        for (MapTileField mapTileField : EnumSet.allOf(MapTileField.class)) {
            byName.put(mapTileField.fieldName, mapTileField);
        }
    }

    private MapTileField(String str) {
        this.fieldName = str;
    }
}
