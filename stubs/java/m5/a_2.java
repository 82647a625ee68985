// Stand-in for the shrunk Thrift runtime's FieldMetaData (constructor arguments were stripped): keeps each struct's map.
package m5;

import java.util.HashMap;
import java.util.Map;

public class a_2 {
    private static final Map<Class<?>, Map<?, ?>> structMap = new HashMap<>();

    public static synchronized void a(Class<?> struct, Map<?, ?> map) {
        structMap.put(struct, map);
    }
}
