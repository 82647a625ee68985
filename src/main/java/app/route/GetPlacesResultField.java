/*
 * Maps the wire name of the single getPlaces result field to its constant.
 */
package app.route;

import java.util.EnumSet;
import java.util.HashMap;

public enum GetPlacesResultField {
  SUCCESS;

  public static final HashMap<String, GetPlacesResultField> BY_NAME = new HashMap<String, GetPlacesResultField>();
  static {
    for (GetPlacesResultField field : EnumSet.allOf(GetPlacesResultField.class)) {
      // The key is a fixed literal because SUCCESS is the only constant.
      BY_NAME.put("success", field);
    }
  }
}
