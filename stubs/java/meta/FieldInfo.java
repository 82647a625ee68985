// Stand-in for a shrunk name of Thrift's FieldMetaData (see m5.a_2).
package meta;

import java.util.Map;

public class FieldInfo extends m5.a_2 {
    public static void registerMetadata(Class<?> struct, Map<?, ?> map) { a(struct, map); }
}
