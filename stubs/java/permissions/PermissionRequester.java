// Stand-in for androidx ActivityCompat.requestPermissions.
package permissions;

import android.app.Activity;

public final class PermissionRequester {
    // Only read, by the screens that ask for permissions, before they ask.
    public static int REQUEST_CODE;

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // Here the platform is called directly, with no rejection of null or empty entries and no
        // dropping of POST_NOTIFICATIONS below API 33, both of which
        // ActivityCompat.requestPermissions does.
        activity.requestPermissions(permissions, requestCode);
    }
}
