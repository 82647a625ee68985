// Stand-in for AndroidAnnotations' PostActivityStarter: what launch() returns after a start.
package androidx.emoji2.text;

import android.content.Context;

public class p_2 {
    public final Context context;

    public p_2(Context context) {
        this.context = context;
    }
}
