/*
 * Names four fields and lets each be found by its thrift name, such as gsmLac, through a map
 * filled once when the enum loads.
 */
package app.route;

import java.util.EnumSet;
import java.util.HashMap;

public enum NeighbouringCellStatField
{
  GSM_CID("gsmCid"),
  GSM_LAC("gsmLac"),
  UMTS_PSC("umtsPsc"),
  RSSI("rssi");

  /**
   * Filled from every constant at class load; a repeated thrift name would keep only the last
   * constant.
   */
  public static final HashMap fieldsByName = new HashMap();
  public final String thriftName;

  private NeighbouringCellStatField(String thriftName) {
    this.thriftName = thriftName;
  }

  static {
    for (NeighbouringCellStatField field : EnumSet.allOf(NeighbouringCellStatField.class)) {
      fieldsByName.put(field.thriftName, field);
    }
  }
}
