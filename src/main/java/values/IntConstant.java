/*
 * Immutable wrapper around one int value.
 */
package values;

/**
 * A named int constant.
 */
public final class IntConstant {

    public final int value;

    public IntConstant(int value) {
        this.value = value;
    }
}
