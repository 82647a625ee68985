// Stand-in for a shrunk name of Thrift's FieldMetaData (see m5.a_2).
package meta;

import java.util.Map;

public class FieldMetaData extends m5.a_2 {
    public static void addStructMetaDataMap(Class<?> struct, Map<?, ?> map) { a(struct, map); }
    public static void addMetaDataMap(Class<?> struct, Map<?, ?> map) { a(struct, map); }
}
