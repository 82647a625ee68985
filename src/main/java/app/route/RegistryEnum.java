/*
 * Declares no constants, so the static block's iterator is empty and the throw is never reached.
 * ServiceConstants keys an empty EnumMap on this enum.
 */
package app.route;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;

public enum RegistryEnum {
  ;

  static {
    new HashMap<>();
    Iterator iterator = EnumSet.allOf(RegistryEnum.class).iterator();
    if (iterator.hasNext()) {
      Objects.requireNonNull(iterator.next());
      throw null;
    }
  }
}
