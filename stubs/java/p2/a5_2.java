// Stand-in for Google Analytics for Firebase measurement's upload engine part.
package p2;

public final class a5_2 {
    public a5_2(y5 engine, int kind) {
    }

    public void W() {
    }
}
