// Stand-in for AndroidAnnotations' BackgroundExecutor.Task: work for the background executor.
package tasks;

public abstract class BackgroundTask implements Runnable {
    @Override
    public abstract void run();
}
