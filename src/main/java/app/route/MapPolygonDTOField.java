/*
 * Maps the two polygon field wire names, type and vertexes, to their constants. The static block
 * runs after the constants exist, so each one lands in BY_NAME under its fieldName.
 */
package app.route;

import java.util.EnumSet;
import java.util.HashMap;

public enum MapPolygonDTOField {
  TYPE("type"),
  VERTEXES("vertexes");

  public static final HashMap<String, MapPolygonDTOField> BY_NAME
      = new HashMap<>();

  static {
    for (final MapPolygonDTOField field : EnumSet.allOf(MapPolygonDTOField.class)) {
      BY_NAME.put(field.fieldName, field);
    }
  }

  public final String fieldName;

  MapPolygonDTOField(final String fieldName) {
    this.fieldName = fieldName;
  }
}
