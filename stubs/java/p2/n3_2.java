// Stand-in for Google Analytics for Firebase measurement's persisted settings.
package p2;

import android.content.SharedPreferences;
import android.os.Bundle;

public final class n3_2 {
    public Object a;
    public boolean b;
    public SharedPreferences c;
    public j3_2 e;
    public l3_2 f;
    public l3_2 s;
    public l3_2 t;
    public BooleanPref m;
    public BundlePref v;

    public void Z() {
    }

    public void U() {
    }

    public SharedPreferences Y() {
        return c;
    }

    public f_2 a0() {
        return null;
    }

    public void b0(boolean deferred) {
    }

    public boolean d0(int source) {
        return false;
    }

    /** One stored boolean. */
    public static final class BooleanPref {
        public void a(boolean value) {
        }
    }

    /** One stored bundle. */
    public static final class BundlePref {
        public Bundle n() {
            return null;
        }
    }
}
