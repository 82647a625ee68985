// Stand-in for the shrunk Thrift runtime's TField: libthrift's TField with the shrunk field names.
package n5;

public class b_2 extends org.apache.thrift.protocol.TField {
    public final String a;
    public final byte b;
    public final short c;

    public b_2(String name, byte type, short id) {
        super(name, type, id);
        a = name;
        b = type;
        c = id;
    }
}
