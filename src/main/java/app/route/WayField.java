/*
 * Enumerates four fields and maps each field name back to its constant.
 */
package app.route;

import java.util.EnumSet;
import java.util.HashMap;

public enum WayField {
  TYPE("type"),
  VERTEXES("vertexes"),
  LABEL("label"),
  ONE_WAY("oneWay");
  public static final HashMap byName = new HashMap();
  public final String fieldName;
  static {
    // Runs after all constants exist; byName.get("oneWay") returns ONE_WAY.
    for (WayField field : EnumSet.allOf(WayField.class)) {
      byName.put(field.fieldName, field);
    }
  }

  private WayField(String s) {
    fieldName = s;
  }

}
