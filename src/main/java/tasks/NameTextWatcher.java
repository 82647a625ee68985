/*
 * Text watcher that enables the activity's save button only while the typed name holds at least
 * one non-whitespace character; the other two callbacks are empty, as the interface requires.
 */
package tasks;

import android.text.Editable;
import android.text.TextWatcher;

import app.ui.FavouriteBaseActivity;

/** Enables saving a favourite only while its name is not blank. */
public final class NameTextWatcher implements TextWatcher {
    public final FavouriteBaseActivity activity;
    public final int kind;

    public NameTextWatcher(FavouriteBaseActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // trim drops leading and trailing whitespace: "  " disables the button, while " a "
        // enables it.
        activity.saveButton.setEnabled(s.toString().trim().length() > 0);
    }
}
