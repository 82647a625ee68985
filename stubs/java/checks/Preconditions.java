// Stand-in for the libraries' Preconditions checks (checkNotNull and checkState).
package checks;

public final class Preconditions {
    /**
     * Returns Object, where the libraries' generic method returns the argument's type.
     */
    public static Object checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static Object checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    public static void checkState(boolean expression, String message) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }
}
