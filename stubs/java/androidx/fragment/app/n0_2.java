// Stand-in for androidx.fragment FragmentTransition.
package androidx.fragment.app;

import java.util.ArrayList;

public final class n0_2 {
    public static void b(ArrayList views, int visibility) {
    }
}
