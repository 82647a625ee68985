// Stand-in for Google Analytics for Firebase measurement's current-screen info.
package p2;

public final class b5_2 {
    public long c;
    public String a;
    public String b;
}
