/*
 * Names five fields, edgeId, reversed, costMeasured, costEstimated and maxStanding. Each wire name
 * is mapped to its constant in NAME_MAP, which is filled once when the enum class initialises.
 */
package app.route;

import java.util.EnumSet;
import java.util.HashMap;

public enum SegmentOptionField {
  EDGE_ID("edgeId"),
  REVERSED("reversed"),
  COST_MEASURED("costMeasured"),
  COST_ESTIMATED("costEstimated"),
  MAX_STANDING("maxStanding"),
  ;
  public static final HashMap NAME_MAP = new HashMap();

  static {
    for (SegmentOptionField f :
        EnumSet.allOf(SegmentOptionField.class)) {
      NAME_MAP.put(f.fieldName, f);
    }
  }

  public final String fieldName;

  SegmentOptionField(String fieldName) {
    this.fieldName = fieldName;
  }
}
