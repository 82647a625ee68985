// Stand-in for Google Analytics for Firebase measurement's config and flags.
package p2;

public final class e_2 {
    public t3_2 c;

    public void Z() {
    }

    public String V(String key) {
        return null;
    }

    public Boolean c0(String key) {
        return null;
    }

    public boolean d0(String appId, Object flag) {
        return false;
    }

    public boolean f0() {
        return false;
    }

    public boolean h0() {
        return false;
    }
}
