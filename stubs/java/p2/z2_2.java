// Stand-in for Google Analytics for Firebase measurement's log level writer.
package p2;

public final class z2_2 {
    public void a(String message) {
    }

    public void b(Object value, String message) {
    }

    public void c(String message, Object first, Object second) {
    }
}
