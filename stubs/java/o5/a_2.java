// Stand-in for the shrunk Thrift runtime's IScheme (a = read, b = write, also under their full names).
package o5;

import org.apache.thrift.TException;

public interface a_2 {
    void a(protocol.TProtocol protocol, base.ThriftStruct struct) throws TException;

    void b(protocol.TProtocol protocol, base.ThriftStruct struct) throws TException;

    default void read(protocol.TProtocol p, base.ThriftStruct s) throws TException { a(p, s); }
    default void write(protocol.TProtocol p, base.ThriftStruct s) throws TException { b(p, s); }
}
