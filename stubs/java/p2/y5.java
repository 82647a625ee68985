// Stand-in for Google Analytics for Firebase measurement's upload engine.
package p2;

import java.util.List;

public final class y5 {
    public t3_2 a;
    public i_2 c;
    public h3_2 d;
    public u5 e;
    public l6 f;
    public a5_2 h;
    public n5_2 i;
    public p3_2 k;
    public boolean m;
    public int q;
    public int r;
    public List<Runnable> p_3;

    public void a() {
    }

    public void b() {
    }

    public x3_2 c() {
        return null;
    }

    public measurement.Logger f() {
        return null;
    }

    public void t() {
    }

    public measurement.AppMetadata y(String appId) {
        return null;
    }

    public void n(b_2 property, measurement.AppMetadata appMetadata) {
    }

    public void q(b_2 property, measurement.AppMetadata appMetadata) {
    }

    public e_2 K() {
        return null;
    }

    public void D() {
    }

    public static void I(Object component) {
    }
}
