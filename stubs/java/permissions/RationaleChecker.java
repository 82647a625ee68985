// Stand-in for androidx ActivityCompat.shouldShowRequestPermissionRationale.
package permissions;

import android.app.Activity;

public final class RationaleChecker {
    public static boolean shouldShowRationale(Activity activity, String permission) {
        // Below API 33, POST_NOTIFICATIONS is passed on to the platform here, whereas
        // ActivityCompat returns false for it.
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
