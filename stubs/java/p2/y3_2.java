// Stand-in for Google Analytics for Firebase measurement's main object (holds every component).
package p2;

import android.content.Context;

import java.util.concurrent.atomic.AtomicInteger;

public final class y3_2 {
    public Context a;
    public String b;
    public e_2 g;
    public n3_2 h;
    public b3_2 i;
    public x3_2 j;
    public t5 k;
    public d6 l;
    public w4_2 p;
    public w2_2 t;
    public m5_2 u;
    public k_2 v;
    public v2_2 w;
    public boolean x;
    public int E;
    public AtomicInteger F;
    public long G;

    public v2_2 o() {
        return w;
    }

    public e_2 p() {
        return g;
    }

    public m5_2 s() {
        return u;
    }

    public boolean g() {
        return false;
    }

    public boolean b() {
        return false;
    }

    public static void h(Object component) {
    }

    public static void i(Object component) {
    }

    public static void j(Object component) {
    }
}
