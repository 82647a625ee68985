// Stand-in for a shrunk name of Thrift's TField (see n5.b_2).
package fields;

public class TField extends n5.b_2 {
    public TField(String name, byte type, short id) {
        super(name, type, id);
    }
}
