// Stand-in for Google Analytics for Firebase measurement's upload engine part.
package p2;

public final class u5 {
    public u5(y5 engine) {
    }

    public void W() {
    }
}
