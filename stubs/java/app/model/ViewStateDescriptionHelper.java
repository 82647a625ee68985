// Stand-in for androidx.core ViewCompat's API 30 state description used by app.model.ViewTagType.
package app.model;

import android.view.View;

public final class ViewStateDescriptionHelper {
    /**
     * Calls the API 30 method directly, while ViewCompat falls back to view tags below it.
     */
    public static CharSequence getStateDescription(View view) {
        return view.getStateDescription();
    }

    public static void setStateDescription(View view, CharSequence value) {
        view.setStateDescription(value);
    }
}
