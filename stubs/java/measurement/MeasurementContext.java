// Stand-in for Google Analytics for Firebase measurement's main object (holds every component).
package measurement;

import android.content.Context;

import java.util.concurrent.atomic.AtomicInteger;

import p2.d6;
import p2.e_2;
import p2.k_2;
import p2.n3_2;
import p2.t5;
import p2.v2_2;
import p2.w2_2;
import p2.w4_2;
import p2.x3_2;

public final class MeasurementContext {
    public Context a;
    public String b;
    public e_2 g;
    public n3_2 h;
    public Logger logger;
    public x3_2 j;
    public t5 k;
    public d6 l;
    public w4_2 p;
    public w2_2 t;
    public MeasurementClient u;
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

    public MeasurementClient s() {
        return u;
    }

    public boolean g() {
        return false;
    }

    public boolean b() {
        return false;
    }

    /**
     * Checks nothing here; the real one throws IllegalStateException for a null or uninitialized
     * component.
     */
    public static void checkInitialized(Object component) {
    }
}
