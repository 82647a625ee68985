// Stand-in for the shrunk Thrift runtime's StandardScheme.
package o5;

public abstract class c_2 implements a_2 {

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
