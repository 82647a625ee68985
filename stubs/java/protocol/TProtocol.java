// Stand-in for Thrift's TProtocol under the shrunk runtime's member names: hands every call on to a libthrift TProtocol.
package protocol;

import java.nio.ByteBuffer;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TStruct;

public class TProtocol {
    // The struct name was stripped from the calls; binary and compact protocols ignore it.
    private static final TStruct ANONYMOUS = new TStruct("");

    public final org.apache.thrift.protocol.TProtocol real;

    public TProtocol(org.apache.thrift.protocol.TProtocol real) {
        this.real = real;
    }

    public void y() throws TException { real.readStructBegin(); }
    public void z() throws TException { real.readStructEnd(); }
    public TField k() throws TException {
        org.apache.thrift.protocol.TField f = real.readFieldBegin();
        return new TField(f.name, f.type, f.id);
    }
    public void l() throws TException { real.readFieldEnd(); }
    public n5.c_2 p() throws TException {
        TList list = real.readListBegin();
        return new n5.c_2(list.elemType, list.size);
    }
    public void q() throws TException { real.readListEnd(); }
    public String x() throws TException { return real.readString(); }
    public boolean h() throws TException { return real.readBool(); }
    public int n() throws TException { return real.readI32(); }
    public short m() throws TException { return real.readI16(); }
    public double j() throws TException { return real.readDouble(); }
    public ByteBuffer g() throws TException { return real.readBinary(); }

    public void S() throws TException { real.writeStructBegin(ANONYMOUS); }
    public void T() throws TException { real.writeStructEnd(); }
    public void D(org.apache.thrift.protocol.TField field) throws TException { real.writeFieldBegin(field); }
    public void E() throws TException { real.writeFieldEnd(); }
    public void F() throws TException { real.writeFieldStop(); }
    public void J(n5.c_2 list) throws TException { real.writeListBegin(new TList(list.a, list.b)); }
    public void K() throws TException { real.writeListEnd(); }
    public void R(String value) throws TException { real.writeString(value); }
    public void H(int value) throws TException { real.writeI32(value); }
    public void G(short value) throws TException { real.writeI16(value); }
    public void B(boolean value) throws TException { real.writeBool(value); }
    public void C(double value) throws TException { real.writeDouble(value); }
    public void A(ByteBuffer value) throws TException { real.writeBinary(value); }
}
