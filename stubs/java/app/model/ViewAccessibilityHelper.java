// Stand-in for androidx.core ViewCompat's accessibility-delegate helpers used by app.model.ViewTagCompat.
package app.model;

import android.view.View;

public final class ViewAccessibilityHelper {
    public static View.AccessibilityDelegate getDelegate(View view) {
        return view.getAccessibilityDelegate();
    }

    /**
     * Empty in this stub, while ViewCompat sends an accessibility event when accessibility is
     * enabled.
     */
    public static void notifyViewAccessibilityStateChangedIfNeeded(View view, int changeType) {
    }
}
