package app.route;

import java.io.Serializable;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;

/**
 * VERSION is always 0. The registered field map is empty because RegistryEnum declares no
 * constants.
 */
public abstract class ServiceConstants implements l5.a_2, Serializable, Cloneable, Comparable {
  public static final int VERSION;

  static {
    VERSION = 0;
    HashMap metaDataMap = new HashMap();
    metaDataMap.put(
        o5.c_2.class,
        new ListSchemeEntry(14, null));
    metaDataMap.put(
        o5.d_2.class,
        new ListSchemeEntry(15, null));
    m5.a_2.a(ServiceConstants.class, Collections.unmodifiableMap(new EnumMap(RegistryEnum.class)));
  }
}
