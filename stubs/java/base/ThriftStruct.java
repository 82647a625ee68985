// Stand-in for a shrunk name of Thrift's TBase; bridges read/write to the shrunk h/l.
package base;

import org.apache.thrift.TException;

public interface ThriftStruct extends l5.a_2 {
    void read(protocol.TProtocol protocol) throws TException;

    void write(protocol.TProtocol protocol) throws TException;

    @Override
    default void h(p2.g4_2 protocol) throws TException {
        read(protocol);
    }

    @Override
    default void l(p2.g4_2 protocol) throws TException {
        write(protocol);
    }
}
