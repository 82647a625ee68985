// Stand-in for Google Analytics for Firebase measurement's stored string.
package p2;

public final class l3_2 {
    public String a() {
        return null;
    }

    public void b(String value) {
    }
}
