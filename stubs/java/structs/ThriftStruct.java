// Stand-in for a shrunk name of Thrift's TBase; bridges read/write to the shrunk h/l.
package structs;

import org.apache.thrift.TException;

public interface ThriftStruct extends l5.a_2 {
    void read(protocol.WireProtocol protocol) throws TException;

    void write(protocol.WireProtocol protocol) throws TException;

    @Override
    default void h(p2.g4_2 protocol) throws TException {
        read(protocol);
    }

    @Override
    default void l(p2.g4_2 protocol) throws TException {
        write(protocol);
    }
}
