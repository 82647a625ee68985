/*
 * Maps the wire names "lat" and "lon" to LAT and LON through fieldsByName, which the static block
 * fills once at class load.
 */
package app.route;

import java.util.EnumSet;
import java.util.HashMap;

public enum LatLngWgs84Field
{
  LAT("lat"),
  LON("lon");

  public static final HashMap fieldsByName = new HashMap();
  public final String thriftName;

  private LatLngWgs84Field(String thriftName) {
    this.thriftName = thriftName;
  }

  static {
    for (LatLngWgs84Field field : EnumSet.allOf(LatLngWgs84Field.class)) {
      fieldsByName.put(field.thriftName, field);
    }
  }
}
