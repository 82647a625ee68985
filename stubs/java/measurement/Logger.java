// Stand-in for Google Analytics for Firebase's measurement logger.
package measurement;

public final class Logger {
    public Writer error = new Writer();
    public Writer i;
    public Writer l;
    public Writer m;
    public Writer n;

    /** One log level. */
    public static final class Writer {
        /**
         * Discards every message in this stub.
         */
        public void log(String message) {
        }

        public void b(Object value, String message) {
        }

        public void c(String message, Object first, Object second) {
        }
    }
}
