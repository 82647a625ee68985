// Stand-in for androidx.emoji2 EmojiCompat.handleOnKeyDown: no emoji spans exist, so no key is consumed.
package input;

import android.text.Editable;
import android.view.KeyEvent;

public final class KeyEventHelper {
    public static boolean handleDelete(Editable content, KeyEvent event, boolean forward) {
        return false;
    }
}
