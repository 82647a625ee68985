/*
 * Named constants for Android API levels 23 and 24.
 */
package app.sdk;

import values.IntConstant;

public abstract class ApiLevels {
    public static final IntConstant MARSHMALLOW = new IntConstant(23);
    public static final IntConstant NOUGAT = new IntConstant(24);
}
