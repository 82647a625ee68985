// Stand-in for Firebase Crashlytics' Settings.
package n3;

import com.google.firebase.crashlytics.internal.settings.SessionData;

public final class b_2 {
    /**
     * This keeps none of its arguments, while Crashlytics Settings stores each one.
     */
    public b_2(long expiresAt, SessionData session, a_2 features, double onDemandUploadRate, double onDemandBackoffBase, int cacheDuration) {
    }
}
