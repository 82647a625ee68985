// Stand-in for the measurement service client's merged Runnable.
package v;

public final class a_2 implements Runnable {
    public a_2(int type, Object a, Object b, Object c) {
    }

    @Override
    public void run() {
    }
}
