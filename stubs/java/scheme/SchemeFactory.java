// Stand-in for a shrunk name of Thrift's SchemeFactory (see o5.b_2).
package scheme;

public interface SchemeFactory {
    o5.a_2 getScheme();
}
