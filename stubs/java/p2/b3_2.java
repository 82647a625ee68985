// Stand-in for Google Analytics for Firebase measurement's logger.
package p2;

public final class b3_2 {
    public z2_2 f;
    public z2_2 i;
    public z2_2 l;
    public z2_2 m;
    public z2_2 n;
}
