// Stand-in for the libraries' Preconditions checks (checkNotNull / requireNonNull / checkState).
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

    // The shrunk names TaskRunner's library cases call: requireNonNull and checkState.
    public static Object l(Object value) {
        return requireNonNull(value);
    }

    public static void p(String message, boolean expression) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }
}
