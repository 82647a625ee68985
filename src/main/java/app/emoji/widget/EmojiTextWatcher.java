/*
 * Watches EditText edits and runs newly inserted text through m_2.a().f, or registers a lazily
 * created EmojiInitCallback through compat.g, depending on the value of m_2.a().b(). processText
 * rescans the whole text while keeping the user's selection.
 */
package app.emoji.widget;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.emoji2.text.m_2;

public final class EmojiTextWatcher implements TextWatcher {
    /**
     * Final and always false as set in the constructor, so processing also needs m_2.j to be
     * non-null.
     */
    public final boolean forceEnabled;
    public final EditText editText;
    public boolean enabled;
    public EmojiInitCallback listener;

    public EmojiTextWatcher(EditText  _editText) {
        editText = _editText;
        forceEnabled = false;
        enabled = true;
    }

    @Override
    public final void beforeTextChanged(CharSequence _s, int _start, int _count, int _after) {
    }

    @Override
    public final void afterTextChanged(Editable _s) {
    }

    @Override
    public final void onTextChanged(CharSequence _s, int _start, int _before, int _count) {
        if (!editText.isInEditMode()) {
            if (enabled) {
                if (forceEnabled || m_2.j != null) {
                    // Edits that remove more characters than they add are skipped; e.g. replacing
                    // 3 chars with 1 (before 3, count 1) does nothing, while inserting 2 chars at
                    // 5 (before 0, count 2) processes the range 5 to 7.
                    if (_before <= _count) {
                        if (_s instanceof Spannable) {
                            int loadState = m_2.a().b();
                            // A state of 1 processes just the changed range; 0 and 3 fall through
                            // to callback registration; any other value does nothing.
                            if (loadState != 0) {
                                if (loadState == 1) {
                                    m_2.a().f(_start, _count + _start, (Spannable)_s);
                                    return;
                                }
                                if (loadState != 3) {
                                    return;
                                }
                            }

                            m_2 compat = m_2.a();
                            // Created once and reused, so repeated edits register the same
                            // callback object.
                            if (listener == null) {
                                listener = new EmojiInitCallback(editText);
                            }

                            compat.g(listener);
                        }

                    }
                }
            }
        }
    }

    public static void processText(EditText  _editText, int _state) {
        if (_state == 1) {
            // Nothing is done unless the state is 1 and the view is attached to a window.
            if (_editText != null && _editText.isAttachedToWindow()) {
                Editable content = _editText.getEditableText();
                // The selection is captured before processing the full text and restored
                // afterwards so that the cursor stays where it was.
                int start = Selection.getSelectionStart(content);
                int end = Selection.getSelectionEnd(content);
                m_2.a().f(0, content == null ? 0 : content.length(), content);
                // A missing end is reported as -1; with start 3 and end -1 the cursor collapses to
                // 3, and with both below 0 no selection is set.
                if (start >= 0 && end >= 0) {
                    Selection.setSelection(content, start, end);
                } else if (start >= 0) {
                    Selection.setSelection(content, start);
                } else if (end >= 0) {
                    Selection.setSelection(content, end);
                }
            }

        }
    }
}
