/*
 * Maps the wire names id and name to their constants through BY_NAME, filled once at class load. A
 * lookup of any other name returns null.
 */
package app.route;

import java.util.EnumSet;
import java.util.HashMap;

public enum SettlementDTOField {
  ID("id"),
  NAME("name");

  public static final HashMap<String, SettlementDTOField> BY_NAME
      = new HashMap<>();

  static {
    for (final SettlementDTOField field : EnumSet.allOf(SettlementDTOField.class)) {
      BY_NAME.put(field.fieldName, field);
    }
  }

  public final String fieldName;

  SettlementDTOField(final String fieldName) {
    this.fieldName = fieldName;
  }
}
