// Stand-in for Play services' Wrappers (package-manager wrapper).
package j2;

import android.content.Context;

public final class b_2 {
    public static b_2 a(Context context) {
        return new b_2();
    }

    public boolean d() {
        return false;
    }
}
