// Stand-in for Thrift's IScheme: libthrift's own takes only TBase structs, and these structs are TSerializable.
package scheme;

import org.apache.thrift.TException;
import org.apache.thrift.TSerializable;
import org.apache.thrift.protocol.TProtocol;

public interface IScheme {
    void read(TProtocol protocol, TSerializable struct) throws TException;

    void write(TProtocol protocol, TSerializable struct) throws TException;
}
