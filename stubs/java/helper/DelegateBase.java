// Stand-in for androidx.emoji2 EmojiEditTextHelper/EmojiTextViewHelper HelperInternal: the pass-through base.
package helper;

import android.text.Editable;
import android.text.InputFilter;
import android.text.method.KeyListener;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

public class DelegateBase {
    public final int kind;

    public DelegateBase(int kind) {
        this.kind = kind;
    }

    public KeyListener wrapKeyListener(KeyListener keyListener) {
        return keyListener;
    }

    public InputConnection wrapInputConnection(InputConnection connection, EditorInfo editorInfo) {
        return connection;
    }

    public void setEnabled(boolean enabled) {
    }

    public InputFilter[] updateFilters(InputFilter[] filters) {
        return filters;
    }

    public void setAllCaps(boolean allCaps) {
    }

    /** No emoji spans exist without EmojiCompat, so the platform deletion always runs. */
    public static boolean handleDeleteSurroundingText(InputConnection connection, Editable content, int before, int after, boolean inCodePoints) {
        return false;
    }
}
