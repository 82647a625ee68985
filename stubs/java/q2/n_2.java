// Stand-in for Play services Tasks' TaskImpl (never completed here).
package q2;

public final class n_2 extends f_2 {
    public boolean d;
    public final Listeners b = new Listeners();

    @Override
    public Exception b() {
        return null;
    }

    @Override
    public Object c() {
        return null;
    }

    @Override
    public boolean d() {
        return d;
    }

    public void h(Object result) {
    }

    public void g(Exception exception) {
    }

    public void i() {
    }

    public void k() {
    }

    /** Stand-in for TaskImpl's listener queue. */
    public static final class Listeners {
        public void a(k_2 listener) {
        }
    }
}
