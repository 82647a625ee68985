// Stand-in for Google Analytics for Firebase measurement's upload engine store.
package p2;

public final class i_2 {
    public i_2(y5 engine) {
    }

    public void W() {
    }

    public void Y() {
    }
}
