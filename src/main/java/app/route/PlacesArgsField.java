/*
 * Names the four PlacesArgs fields and builds NAME_MAP from each wire name to its constant.
 * Looking up a name that is not listed gets null from the HashMap.
 */
package app.route;

import java.util.EnumSet;
import java.util.HashMap;

public enum PlacesArgsField {
  USER_ID("userId"),
  CATEGORY_ID("categoryId"),
  GEOMETRY("geometry"),
  RADIUS("radius"),
  ;
  public static final HashMap NAME_MAP = new HashMap();

  static {
    for (PlacesArgsField f :
        EnumSet.allOf(PlacesArgsField.class)) {
      NAME_MAP.put(f.fieldName, f);
    }
  }

  public final String fieldName;

  PlacesArgsField(String fieldName) {
    this.fieldName = fieldName;
  }
}
