// Stand-in for androidx.fragment FragmentTransition.
package androidx.fragment.app;

import java.util.ArrayList;

public final class FragmentTransition {
    /**
     * Empty in this stub, while androidx sets every listed view to the given visibility.
     */
    public static void setViewVisibility(ArrayList views, int visibility) {
    }
}
