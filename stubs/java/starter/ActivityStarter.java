// Stand-in for androidx ActivityCompat.startActivityForResult.
package starter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public final class ActivityStarter {
    public static void startForResult(Activity activity, Intent intent, int requestCode, Bundle options) {
        activity.startActivityForResult(intent, requestCode, options);
    }
}
