// Stand-in for Kotlin's Result.failure.
package w2;

public final class b_2 {
    /**
     * Always returns null and drops the exception, unlike Kotlin, whose failure result holds it.
     */
    public static Object b(Exception exception) {
        return null;
    }
}
