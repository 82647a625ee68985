// Stand-in for Google Analytics for Firebase measurement's utils.
package p2;

import android.content.Context;

public final class d6 {
    public Object a;
    public boolean b;

    public void y0() {
    }

    public boolean B0(String permission) {
        return false;
    }

    public static boolean G0(Context context) {
        return false;
    }

    public static boolean H0(Context context) {
        return false;
    }

    public static boolean J0(String gmpAppId, String storedGmpAppId, String admobAppId, String storedAdmobAppId) {
        return false;
    }
}
