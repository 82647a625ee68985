// Stand-in for Google Analytics for Firebase measurement's upload engine part.
package p2;

public final class l6 {
    public l6(y5 engine) {
    }

    public void W() {
    }
}
