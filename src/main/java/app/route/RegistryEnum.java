package app.route;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Declares no constants, so the body of the static block's if never runs.
 */
public enum RegistryEnum {
  ;

  static {
    new HashMap<>();
    Iterator iterator = EnumSet.allOf(RegistryEnum.class).iterator();
    if (iterator.hasNext()) {
      androidx.activity.result.d_2.q(iterator.next());
      throw null;
    }
  }
}
