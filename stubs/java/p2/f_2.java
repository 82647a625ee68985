// Stand-in for Google Analytics for Firebase measurement's consent settings.
package p2;

public final class f_2 {
    public static f_2 c;

    public f_2(Boolean adStorage, Boolean analyticsStorage) {
    }

    public static Boolean g(String value) {
        return null;
    }

    public boolean e() {
        return false;
    }
}
