// Stand-in for androidx.emoji2 SpannableBuilder: a plain editable text.
package androidx.emoji2.text;

import android.text.SpannableStringBuilder;

public final class y_2 extends SpannableStringBuilder {
    public y_2(Class watcherClass, CharSequence text) {
        super(text);
    }
}
