// Stand-in for Thrift's FieldMetaData (constructor arguments were stripped): keeps each struct's map, under each register name.
package meta;

import java.util.HashMap;
import java.util.Map;

public class FieldMetaData {
    private static final Map<Class<?>, Map<?, ?>> structMap = new HashMap<>();

    public static synchronized void a(Class<?> struct, Map<?, ?> map) {
        structMap.put(struct, map);
    }

    public static void addStructMetaDataMap(Class<?> struct, Map<?, ?> map) { a(struct, map); }
    public static void addMetaDataMap(Class<?> struct, Map<?, ?> map) { a(struct, map); }
    public static void register(Class<?> struct, Map<?, ?> map) { a(struct, map); }
    public static void registerMetadata(Class<?> struct, Map<?, ?> map) { a(struct, map); }
}
