/*
 * Sets VERSION to 0 and registers field metadata for ServiceConstants.class. That map is built
 * from RegistryEnum, which has no constants, so it is empty. The class is abstract, so it cannot
 * be instantiated directly.
 */
package app.route;

import java.io.Serializable;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;

import org.apache.thrift.TSerializable;

public abstract class ServiceConstants implements TSerializable, Serializable, Cloneable, Comparable {
  public static final int VERSION;

  static {
    VERSION = 0;
    HashMap metaDataMap = new HashMap();
    metaDataMap.put(
        scheme.StandardScheme.class,
        new GroupCSchemeFactory(14, null));
    metaDataMap.put(
        scheme.TupleScheme.class,
        new GroupCSchemeFactory(15, null));
    meta.FieldMetaData.addStructMetaDataMap(ServiceConstants.class, Collections.unmodifiableMap(new EnumMap(RegistryEnum.class)));
  }
}
