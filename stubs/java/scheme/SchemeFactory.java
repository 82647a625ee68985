// Stand-in for Thrift's SchemeFactory (a = getScheme under its shrunk name).
package scheme;

public interface SchemeFactory {
    o5.a_2 a();

    default o5.a_2 getScheme() {
        return a();
    }
}
