// Stand-in for the shrunk Thrift runtime's IScheme (a = read, b = write), with read/write for each struct family.
package o5;

import org.apache.thrift.TException;

public interface a_2 {
    void a(p2.g4_2 protocol, l5.a_2 struct) throws TException;

    void b(p2.g4_2 protocol, l5.a_2 struct) throws TException;

    default void read(wire.TProtocol p, rpc.ThriftStruct s) throws TException { a(p.g4(), s); }
    default void write(wire.TProtocol p, rpc.ThriftStruct s) throws TException { b(p.g4(), s); }
    default void read(protocol.TProtocol p, base.ThriftStruct s) throws TException { a(p.g4(), s); }
    default void write(protocol.TProtocol p, base.ThriftStruct s) throws TException { b(p.g4(), s); }
    default void read(protocol.WireProtocol p, structs.ThriftStruct s) throws TException { a(p.g4(), s); }
    default void write(protocol.WireProtocol p, structs.ThriftStruct s) throws TException { b(p.g4(), s); }
}
