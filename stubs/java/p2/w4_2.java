// Stand-in for Google Analytics for Firebase measurement's event frontend.
package p2;

import java.util.concurrent.atomic.AtomicReference;

import com.google.android.gms.internal.measurement.k3_2;

public final class w4_2 {
    public l4_2 n;
    public AtomicReference<String> g;
    public k3_2 d;

    public void g0(f_2 consent, int source, long time) {
    }

    public void h0(f_2 consent) {
    }

    public void l0(Boolean enabled, boolean persist) {
    }

    public void p0() {
    }

    public void U() {
    }

    public void V() {
    }
}
