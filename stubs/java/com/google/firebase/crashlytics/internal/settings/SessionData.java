// Stand-in for Firebase Crashlytics' Settings.SessionData.
package com.google.firebase.crashlytics.internal.settings;

public final class SessionData {
    public final int maxCustomExceptionEvents;

    /**
     * Only the custom-exception limit here; Crashlytics SessionData also holds a
     * completed-sessions count.
     */
    public SessionData(int maxCustomExceptionEvents) {
        this.maxCustomExceptionEvents = maxCustomExceptionEvents;
    }
}
