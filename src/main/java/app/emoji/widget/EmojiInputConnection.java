/*
 * Wraps an IME InputConnection for an EditText so that surrounding-text deletions are first
 * offered to DelegateBase.handleDeleteSurroundingText and reach the wrapped connection only when
 * that helper returns false. The constructor may also pass the EditorInfo to compat.e.n when m_2.j
 * is set and m_2.a().b() returns 1.
 */
package app.emoji.widget;

import android.os.Bundle;
import android.text.Editable;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.emoji2.text.m_2;

import helper.DelegateBase;

public final class EmojiInputConnection extends InputConnectionWrapper {
    public final TextView editText;
    public final DelegateBase delegate;

    public EmojiInputConnection(EditText  _editText, InputConnection _delegate, EditorInfo _editorInfo) {
        // false makes the wrapper non-mutable, so the target given here cannot be replaced later
        // through setTarget.
        super(_delegate, false);
        editText = _editText;
        delegate = new DelegateBase(11);
        if (m_2.j != null) {
            m_2 compat = m_2.a();
            if (compat.b() == 1) {
                // All three conditions must hold; otherwise the EditorInfo is left untouched.
                if (_editorInfo != null) {
                    // Guarantees a non-null extras Bundle before the EditorInfo is handed on.
                    if (_editorInfo.extras == null) {
                        _editorInfo.extras = new Bundle();
                    }

                    compat.e.n(_editorInfo);
                }
            }
        }

    }

    @Override
    public final boolean deleteSurroundingText(int _beforeLength, int _afterLength) {
        Editable _content = editText.getEditableText();
        // Short-circuit order matters: the wrapped connection deletes only when the helper did not
        // handle the request, so one deletion is never applied twice; the final false asks the
        // helper to count in chars.
        return DelegateBase.handleDeleteSurroundingText(this, _content, _beforeLength, _afterLength, false) || super.deleteSurroundingText(_beforeLength, _afterLength);
    }

    @Override
    public final boolean deleteSurroundingTextInCodePoints(int _beforeLength, int _afterLength) {
        Editable _content = editText.getEditableText();
        // Same fallback as deleteSurroundingText, but true asks the helper to measure lengths in
        // code points.
        return DelegateBase.handleDeleteSurroundingText(this, _content, _beforeLength, _afterLength, true) || super.deleteSurroundingTextInCodePoints(_beforeLength, _afterLength);
    }
}
