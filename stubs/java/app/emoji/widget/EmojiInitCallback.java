// Stand-in for androidx.emoji2 EmojiTextWatcher.InitCallbackImpl (registered while emoji data loads).
package app.emoji.widget;

import android.widget.EditText;

public final class EmojiInitCallback {
    public final EditText editText;

    public EmojiInitCallback(EditText editText) {
        // This keeps a strong reference and has no onInitialized, whereas androidx holds the view
        // weakly and reprocesses its text once loading ends.
        this.editText = editText;
    }
}
