// Stand-in for Google Analytics for Firebase's measurement main object.
package measurement;

public final class MeasurementContext {
    public Logger logger;

    public static void checkInitialized(Logger component) {
    }
}
