// Stand-in for Firebase Crashlytics' StackTraceTrimmingStrategy.
package o3;

public interface a_2 {
    StackTraceElement[] a(StackTraceElement[] frames);
}
