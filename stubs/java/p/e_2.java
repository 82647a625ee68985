package p;

import android.content.Context;
import android.os.Process;

// Stand-in for androidx.core.content.ContextCompat (permission check), which is not served.
public final class e_2 {

    private e_2() {
    }

    /**
     * @return 0 (PERMISSION_GRANTED) when this process holds the permission
     */
    public static int a(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
