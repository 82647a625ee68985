// Stand-in for a settable ListenableFuture.
package v2;

public final class e_2 {
    /**
     * cancel does nothing in this stub, unlike Guava's futures, which complete as cancelled and
     * run their listeners.
     */
    public void cancel(boolean mayInterrupt) {
    }

    public void a(Throwable cause) {
    }
}
