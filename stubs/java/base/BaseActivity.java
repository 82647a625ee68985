// Stand-in for androidx FragmentActivity, the base of the app's screens, on android.app.Activity.
package base;

import android.app.Activity;
import android.view.View;

/**
 * This extends plain Activity, so there is no fragment manager here as FragmentActivity has.
 */
public abstract class BaseActivity extends Activity {

    // The ViewFinder lookup the generated screens inherit.
    public View findView(int id) {
        return findViewById(id);
    }
}
