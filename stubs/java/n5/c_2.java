// Stand-in for the shrunk Thrift runtime's TList header (element type a, size b).
package n5;

public final class c_2 {
    public final byte a;
    public final int b;

    public c_2(byte elemType, int size) {
        a = elemType;
        b = size;
    }
}
