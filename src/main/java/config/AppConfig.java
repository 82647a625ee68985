/*
 * An enum singleton. The cached pool creates threads on demand and reuses idle ones.
 */
package config;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** The app's shared background executor. */
public enum AppConfig {
    INSTANCE;

    public final Executor executor = Executors.newCachedThreadPool();
}
