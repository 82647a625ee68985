// Stand-in for AndroidAnnotations' UiThreadExecutor: posts to the main thread.
package tasks;

import android.os.Handler;
import android.os.Looper;

public final class UiDispatcher {
    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
