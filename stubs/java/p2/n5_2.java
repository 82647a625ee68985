// Stand-in for Google Analytics for Firebase measurement's upload engine settings.
package p2;

public final class n5_2 {
    public j3_2 i;

    public n5_2(y5 engine) {
    }

    public void W() {
    }
}
