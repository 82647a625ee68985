// Stand-in for Firebase Crashlytics' Settings.SessionData.
package app.model;

public final class Address2 {
    public final int maxCustomExceptionEvents;

    public Address2(int maxCustomExceptionEvents) {
        this.maxCustomExceptionEvents = maxCustomExceptionEvents;
    }
}
