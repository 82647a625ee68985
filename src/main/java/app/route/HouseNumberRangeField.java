/*
 * Lists the four fields of a house number range and maps each wire name, such as minHnumber, back
 * to its constant through BY_NAME. A lookup of an unknown name yields null from the map.
 */
package app.route;

import java.util.EnumSet;
import java.util.HashMap;

public enum HouseNumberRangeField {
  ID("id"),
  NAME("name"),
  MIN_HNUMBER("minHnumber"),
  MAX_HNUMBER("maxHnumber");

  public static final HashMap<String, HouseNumberRangeField> BY_NAME
      = new HashMap<>();
  static {
    for (final HouseNumberRangeField field : EnumSet.allOf(HouseNumberRangeField.class)) {
      BY_NAME.put(field.fieldName, field);
    }
  }

  public final String fieldName;

  HouseNumberRangeField(final String fieldName) {
    this.fieldName = fieldName;
  }
}
