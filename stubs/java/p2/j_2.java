// Stand-in for Google Analytics for Firebase measurement's delayed runnable.
package p2;

public final class j_2 {
    public long c;

    public void b() {
    }
}
