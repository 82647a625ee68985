// Stand-in for androidx.core ViewCompat's API 28 accessibility properties used by app.model.ViewTagType.
package app.model;

import android.view.View;

public final class ViewPropertyHelper {
    /**
     * These call the API 28 methods directly with no version check, unlike ViewCompat, which falls
     * back to view tags on older releases.
     */
    public static Boolean isScreenReaderFocusable(View view) {
        return view.isScreenReaderFocusable();
    }

    public static void setScreenReaderFocusable(View view, Boolean value) {
        view.setScreenReaderFocusable(value);
    }

    public static CharSequence getAccessibilityPaneTitle(View view) {
        return view.getAccessibilityPaneTitle();
    }

    public static void setAccessibilityPaneTitle(View view, CharSequence value) {
        view.setAccessibilityPaneTitle(value);
    }

    public static Boolean isAccessibilityHeading(View view) {
        return view.isAccessibilityHeading();
    }

    public static void setAccessibilityHeading(View view, Boolean value) {
        view.setAccessibilityHeading(value);
    }
}
