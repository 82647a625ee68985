// Stand-in for AndroidAnnotations' ActivityIntentBuilder: an intent for one screen, started by launch().
package intents;

import android.content.Context;
import android.content.Intent;

public abstract class ActivityRequest {
    public final Context context;
    public final Intent intent;

    public ActivityRequest(Context context, Class<?> cls) {
        this.context = context;
        this.intent = new Intent(context, cls);
    }

    public abstract PostActivityStarter launch();
}
