// Stand-in for a shrunk name of Thrift's TProtocol; the one implementation is p2.g4_2.
package wire;

public interface TProtocol {
    p2.g4_2 g4();
}
