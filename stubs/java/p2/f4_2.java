// Stand-in for Google Analytics for Firebase measurement's service implementation.
package p2;

public final class f4_2 {
    public y5 a;
}
