// Stand-in for Google Analytics for Firebase measurement's upload engine part.
package p2;

public final class h3_2 {
    public h3_2(y5 engine) {
    }
}
