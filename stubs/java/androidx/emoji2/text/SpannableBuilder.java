// Stand-in for androidx.emoji2 SpannableBuilder: a plain editable text.
package androidx.emoji2.text;

import android.text.SpannableStringBuilder;

public final class SpannableBuilder extends SpannableStringBuilder {
    /**
     * The watcher class is ignored here, while androidx keeps it to wrap span watchers of that
     * class.
     */
    public SpannableBuilder(Class watcherClass, CharSequence text) {
        super(text);
    }
}
