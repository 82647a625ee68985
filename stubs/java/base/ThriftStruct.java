// Stand-in for Thrift's TBase: read/write, and h/l as the shrunk runtime names them.
package base;

import org.apache.thrift.TException;

// Each struct implements one pair, read/write or h/l; the other pair hands on to it.
public interface ThriftStruct {
    default void read(protocol.TProtocol protocol) throws TException {
        h(protocol);
    }

    default void write(protocol.TProtocol protocol) throws TException {
        l(protocol);
    }

    default void h(protocol.TProtocol protocol) throws TException {
        read(protocol);
    }

    default void l(protocol.TProtocol protocol) throws TException {
        write(protocol);
    }
}
