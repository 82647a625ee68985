// Stand-in for androidx.core.content.ContextCompat.checkSelfPermission, which is not served.
package p;

import android.content.Context;
import android.os.Process;

public final class e_2 {

    private e_2() {
    }

    /**
     * @return 0 (PERMISSION_GRANTED) when this process holds the permission
     */
    public static int a(Context context, String permission) {
        // Below API 33 this asks the platform even for POST_NOTIFICATIONS, unlike ContextCompat,
        // which then answers from whether the app's notifications are enabled.
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
