// Stand-in for the shrunk Thrift runtime's TBase (its read h and write l).
package l5;

public interface a_2 {
    void h(p2.g4_2 protocol) throws org.apache.thrift.TException;

    void l(p2.g4_2 protocol) throws org.apache.thrift.TException;
}
