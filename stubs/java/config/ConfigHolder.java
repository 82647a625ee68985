// Stand-in for AndroidAnnotations' BackgroundExecutor: runs tasks on the app's executor.
package config;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class ConfigHolder {
    // Set by the Application; the fallback serves code that runs before it.
    public static Executor config;
    private static final Executor fallback = Executors.newCachedThreadPool();

    public static void runInBackground(Runnable task) {
        (config != null ? config : fallback).execute(task);
    }
}
