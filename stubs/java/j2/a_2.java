// Stand-in for a ListenableFuture helper (Futures.getDone).
package j2;

import java.util.concurrent.ExecutionException;

public final class a_2 {
    public static Object o(v2.f_2 future) throws ExecutionException {
        // Always null here, whereas Futures.getDone returns the future's result or throws.
        return null;
    }
}
