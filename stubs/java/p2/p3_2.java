// Stand-in for Google Analytics for Firebase measurement's upload engine part.
package p2;

public final class p3_2 {
    public p3_2(y5 engine) {
    }
}
