/*
 * Pairs the two GeoJSON member names with enum constants and fills BY_VALUE, a key-to-constant map
 * built at class initialization; get returns null for any other key.
 */
package app.route;

import java.util.EnumSet;
import java.util.HashMap;

/**
 * GeoJSON поля
 */
public enum GeoJsonField {
    TYPE("type"),
    COORDINATES("coordinates");
    public final String value;
    private GeoJsonField(String value) {
        this.value = value;
    }
    public final static HashMap BY_VALUE;
    static {
        BY_VALUE = new HashMap<String, GeoJsonField>();
        for (GeoJsonField geojsonTypeField : EnumSet.allOf(GeoJsonField.class)) {
            BY_VALUE.put(geojsonTypeField.value, geojsonTypeField);
        }
    }
}
