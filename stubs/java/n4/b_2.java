// Stand-in for the shrunk Thrift runtime's TProtocolUtil: skip hands on to libthrift.
package n4;

public final class b_2 {
    public static void z(p2.g4_2 protocol, byte type) throws org.apache.thrift.TException {
        org.apache.thrift.protocol.TProtocolUtil.skip(protocol.real, type);
    }
}
