// Stand-in for Google Analytics for Firebase measurement's measurement service client.
package p2;

import android.content.ComponentName;

import java.util.concurrent.atomic.AtomicReference;

public final class m5_2 {
    public Object a;
    public u2_2 d;

    public m5_2(y3_2 owner) {
        this.a = owner;
    }

    public void W() {
    }

    public void U() {
    }

    public void V() {
    }

    public void f0() {
    }

    public void i0() {
    }

    public void j0() {
    }

    public void k0(AtomicReference result) {
    }

    public h6 d0(boolean includeAppInstanceId) {
        return null;
    }

    public void g0(Runnable task) {
    }

    public static void h0(m5_2 client, ComponentName name) {
    }
}
