// Stand-in for the shrunk Thrift runtime's TProtocolUtil: skip hands on to libthrift.
package n4;

public final class b_2 {
    public static void z(protocol.TProtocol protocol, byte type) throws org.apache.thrift.TException {
        org.apache.thrift.protocol.TProtocolUtil.skip(protocol.real, type);
    }
}
