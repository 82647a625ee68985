// Stand-in for AndroidAnnotations' BackgroundExecutor: runs tasks on the app's executor.
package tasks;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class BackgroundExecutor {
    // Set by the Application; the fallback serves code that runs before it.
    public static Executor executor;
    /**
     * Unbounded here; AndroidAnnotations' default pool is fixed-size.
     */
    private static final Executor fallback = Executors.newCachedThreadPool();

    public static void execute(Runnable task) {
        (executor != null ? executor : fallback).execute(task);
    }
}
