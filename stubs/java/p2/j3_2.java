// Stand-in for Google Analytics for Firebase measurement's stored long.
package p2;

public final class j3_2 {
    public long a() {
        return 0L;
    }

    public void b(long value) {
    }
}
