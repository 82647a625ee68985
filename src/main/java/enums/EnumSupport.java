/*
 * Works on enums held as ints. values gives every non-null stored value in order. compare orders
 * two stored values, with null first.
 */
package enums;

/**
 * Helpers for enums that are held as ints (ordinal + 1, 0 = null).
 */
public final class EnumSupport {

    private EnumSupport() {
    }

    /** @return the values 1..n of an enum with n constants */
    public static int[] values(int n) {
        int[] values = new int[n];
        for (int i = 0; i < n; i++) values[i] = i + 1;
        return values;
    }

    public static int compare(int a, int b) {
        // Subtraction cannot overflow for values in 0..n. For example, compare(1, 3) is -2, and
        // null (0) sorts before every constant.
        return a - b;
    }
}
