// Stand-in for Google Analytics for Firebase measurement's component context.
package p2;

public final class i4 {
    public void e() {
    }

    public x3_2 c() {
        return null;
    }
}
