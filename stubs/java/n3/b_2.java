// Stand-in for Firebase Crashlytics' Settings.
package n3;

import app.model.Address2;

public final class b_2 {
    public b_2(long expiresAt, Address2 session, a_2 features, double onDemandUploadRate, double onDemandBackoffBase, int cacheDuration) {
    }
}
