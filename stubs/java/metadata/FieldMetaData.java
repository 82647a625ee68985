// Stand-in for a shrunk name of Thrift's FieldMetaData (see m5.a_2).
package metadata;

import java.util.Map;

public class FieldMetaData extends m5.a_2 {
    public static void register(Class<?> struct, Map<?, ?> map) { a(struct, map); }
}
