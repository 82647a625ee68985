// Stand-in for Google Analytics for Firebase measurement's worker-thread scheduler.
package p2;

public final class x3_2 {
    public void U() {
    }

    public void c0(Runnable task) {
    }
}
