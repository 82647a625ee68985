// Stand-in for Google Analytics for Firebase measurement's flag registry.
package p2;

public final class r2_2 {
    public static Object q0;
    public static Object i0;
}
