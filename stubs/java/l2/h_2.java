// Stand-in for Play services' main-thread check used by the measurement delayed runnable.
package l2;

public final class h_2 {
    public static boolean i() {
        return false;
    }
}
