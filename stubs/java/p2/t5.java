// Stand-in for Google Analytics for Firebase measurement's upload scheduler.
package p2;

public final class t5 {
    public Alarm d;

    /** The upload alarm. */
    public static final class Alarm {
        public void u() {
        }
    }
}
