// Stand-in for kotlinx-coroutines' CancellableContinuation.
package c5;

public final class h_2 {
    public void m(Object cause) {
    }

    public void g(Object result) {
    }
}
