// Stand-in for Thrift's TField: libthrift's TField with the shrunk runtime's field names a (name), b (type), c (id).
package protocol;

public class TField extends org.apache.thrift.protocol.TField {
    public final String a;
    public final byte b;
    public final short c;

    public TField(String name, byte type, short id) {
        super(name, type, id);
        a = name;
        b = type;
        c = id;
    }
}
