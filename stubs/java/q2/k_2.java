// Stand-in for Play services Tasks' listener completion record (lock n, listener o).
package q2;

public final class k_2 {
    public final Object n = new Object();
    public Object o;

    public k_2(d.q0_2 executor, Object listener) {
        this.o = listener;
    }

    public void e(Exception exception) {
    }

    public void d() {
    }
}
