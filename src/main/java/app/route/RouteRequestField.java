/*
 * Names the six fields of a route request, from userId to prefs, and indexes them by wire name in
 * BY_NAME. The map is filled once at class load, and a lookup of an unknown name returns null.
 */
package app.route;

import java.util.EnumSet;
import java.util.HashMap;

public enum RouteRequestField {
  USER_ID("userId"),
  REPLAN("replan"),
  SRC_ADDRESS("srcAddress"),
  SRC_AZIMUTH("srcAzimuth"),
  DST_ADDRESS("dstAddress"),
  PREFS("prefs");

  public static final HashMap<String, RouteRequestField> BY_NAME
      = new HashMap<>();
  static {
    for (final RouteRequestField field : EnumSet.allOf(RouteRequestField.class)) {
      BY_NAME.put(field.fieldName, field);
    }
  }

  public final String fieldName;

  RouteRequestField(final String fieldName) {
    this.fieldName = fieldName;
  }
}
