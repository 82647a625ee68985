/*
 * Maps the three wire names of the sendRouteStats arguments (userId, routeId and routeStats) to
 * their constants through BY_NAME. The map is filled once when the enum loads, and unknown names
 * give null.
 */
package app.route;

import java.util.EnumSet;
import java.util.HashMap;

public enum SendRouteStatsArgsField {
  USER_ID("userId"),
  ROUTE_ID("routeId"),
  ROUTE_STATS("routeStats");

  public static final HashMap<String, SendRouteStatsArgsField> BY_NAME
      = new HashMap<String, SendRouteStatsArgsField>();
  static {
    for (SendRouteStatsArgsField field : EnumSet.allOf(SendRouteStatsArgsField.class)) {
      BY_NAME.put(field.fieldName, field);
    }
  }

  public final String fieldName;

  SendRouteStatsArgsField(String fieldName) {
    this.fieldName = fieldName;
  }
}
