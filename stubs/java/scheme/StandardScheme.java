// Stand-in for Thrift's StandardScheme, also a key of the structs' scheme maps.
package scheme;

public abstract class StandardScheme implements o5.a_2 {

    // The same merged class also carries library Preconditions used by TaskRunner's library cases.
    public static Object l(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    public static void p(String message, boolean expression) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }
}
