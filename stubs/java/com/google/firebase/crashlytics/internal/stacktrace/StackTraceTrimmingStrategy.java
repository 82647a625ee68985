// Stand-in for Firebase Crashlytics' StackTraceTrimmingStrategy.
package com.google.firebase.crashlytics.internal.stacktrace;

public interface StackTraceTrimmingStrategy {
    StackTraceElement[] a(StackTraceElement[] frames);
}
