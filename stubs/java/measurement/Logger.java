// Stand-in for Google Analytics for Firebase's measurement logger.
package measurement;

public final class Logger {
    public final Writer error = new Writer();

    /** One log level. */
    public static final class Writer {
        public void log(String message) {
        }
    }
}
