/*
 * Turns a stored enum int back into an ordinal for a switch, so a stored 0, meaning null, yields
 * -1.
 */
package app.state;

/**
 * Switch helper for the unboxed enums: their ints hold ordinal() + 1, with 0 for null.
 */
public final class NavigationStateHelper {

    private NavigationStateHelper() {
    }

    /**
     * @return the ordinal of the constant the value stands for
     */
    public static int classify(int value) {
        return value - 1;
    }
}
