// Stand-in for Firebase Crashlytics' FileLogStore.
package i3;

public interface c_2 {
    void e(String message, long timestamp);

    void a();

    String d();
}
