/*
 * Editor-action callback for a destination form: any keyboard action hides the soft keyboard and
 * then clicks the activity's navigate button if that button is enabled.
 */
package tasks;

import android.view.KeyEvent;
import android.widget.TextView;

import app.ui.DestinationBaseActivity;

/** The keyboard action on the house number starts navigation once an address is chosen. */
public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final DestinationBaseActivity activity;
    public final int kind;

    public EditorActionListener(DestinationBaseActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        activity.inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        // Skips the click while the button is disabled.
        if (activity.navigateButton.isEnabled()) {
            activity.navigateButton.performClick();
        }
        // Returning true consumes every action, so the editor's default handling does not run.
        return true;
    }
}
