/*
 * Names the three argument fields by their wire names and indexes them in fieldsByName at class
 * load, so the wire name "position" finds POSITION.
 */
package app.route;

import java.util.EnumSet;
import java.util.HashMap;

public enum GetAddressByPositionField
{
  USER_ID("userId"),
  POSITION("position"),
  DISTANCE_LIMIT("distanceLimit");

  public static final HashMap fieldsByName = new HashMap();
  public final String thriftName;

  private GetAddressByPositionField(String thriftName) {
    this.thriftName = thriftName;
  }

  static {
    for (GetAddressByPositionField field : EnumSet.allOf(GetAddressByPositionField.class)) {
      fieldsByName.put(field.thriftName, field);
    }
  }
}
