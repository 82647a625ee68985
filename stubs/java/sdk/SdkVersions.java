// Stand-in for androidx BuildCompat: API level checks.
package sdk;

import android.os.Build;

public final class SdkVersions {
    public static boolean isAtLeastT() {
        // Only the release level counts here, while BuildCompat also treats an API 32 preview
        // build whose codename is Tiramisu or later as T.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }
}
