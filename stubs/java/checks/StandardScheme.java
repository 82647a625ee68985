// Stand-in for the libraries' Preconditions null checks (checkNotNull / requireNonNull).
package checks;

public final class StandardScheme {
    public static Object checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static Object requireNonNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
