// Stand-in for a shrunk name of Thrift's TField (see n5.b_2).
package fields;

public class FieldDescriptor extends n5.b_2 {
    public FieldDescriptor(String name, byte type, short id) {
        super(name, type, id);
    }
}
