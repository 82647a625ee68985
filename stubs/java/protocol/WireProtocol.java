// Stand-in for a shrunk name of Thrift's TProtocol; the one implementation is p2.g4_2.
package protocol;

public interface WireProtocol {
    p2.g4_2 g4();
}
