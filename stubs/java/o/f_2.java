// Stand-in for androidx.core ActivityRecreator.LifecycleCheckCallbacks.
package o;

import android.app.Application;

public abstract class f_2 implements Application.ActivityLifecycleCallbacks {
    public Object l;
}
