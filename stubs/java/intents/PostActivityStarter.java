// Stand-in for AndroidAnnotations' PostActivityStarter: what launch() returns after a start.
package intents;

import android.content.Context;

public class PostActivityStarter {
    public final Context context;

    /**
     * This stub has no withAnimation, which AndroidAnnotations offers to set the start transition.
     */
    public PostActivityStarter(Context context) {
        this.context = context;
    }
}
