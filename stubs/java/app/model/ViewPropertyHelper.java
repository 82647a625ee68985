// Stand-in for androidx.core ViewCompat's API 28 accessibility properties used by app.model.ViewTagType.
package app.model;

import android.view.View;

public final class ViewPropertyHelper {
    public static Boolean getFlagOn(View view) {
        return view.isScreenReaderFocusable();
    }

    public static void setFlagOn(View view, Boolean value) {
        view.setScreenReaderFocusable(value);
    }

    public static CharSequence getLabel(View view) {
        return view.getAccessibilityPaneTitle();
    }

    public static void setLabel(View view, CharSequence value) {
        view.setAccessibilityPaneTitle(value);
    }

    public static Boolean getFlagOff(View view) {
        return view.isAccessibilityHeading();
    }

    public static void setFlagOff(View view, Boolean value) {
        view.setAccessibilityHeading(value);
    }
}
