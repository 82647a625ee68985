// Stand-in for Thrift's FieldMetaData (constructor arguments were stripped): keeps each struct's map.
package meta;

import java.util.HashMap;
import java.util.Map;

/**
 * This stub has no field name, requirement type or value metadata, unlike Thrift's FieldMetaData.
 */
public class FieldMetaData {
    private static final Map<Class<?>, Map<?, ?>> structMap = new HashMap<>();

    public static synchronized void addStructMetaDataMap(Class<?> struct, Map<?, ?> map) {
        structMap.put(struct, map);
    }
}
