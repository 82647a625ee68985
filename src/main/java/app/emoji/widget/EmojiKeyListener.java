/*
 * Wraps another KeyListener so that DEL and FORWARD_DEL presses on API 19 and above are first
 * given to KeyEventHelper.handleDelete. When that helper consumes the key, the meta state is
 * adjusted and the wrapped listener never sees the press; every other call is forwarded unchanged.
 */
package app.emoji.widget;

import android.os.Build;
import android.text.Editable;
import android.text.method.KeyListener;
import android.text.method.MetaKeyKeyListener;
import android.view.KeyEvent;
import android.view.View;

import androidx.emoji2.text.m_2;

import helper.DelegateBase;
import input.KeyEventHelper;

public final class EmojiKeyListener implements android.text.method.KeyListener {
    public final KeyListener keyListener;
    public final DelegateBase delegate;

    public EmojiKeyListener(KeyListener _keyListener) {
        DelegateBase mDelegate = new DelegateBase(12);
        keyListener = _keyListener;
        delegate = mDelegate;
    }

    @Override
    public final int getInputType() {
        return keyListener.getInputType();
    }

    @Override
    public final boolean onKeyDown(View _view, Editable _content, int _keyCode, KeyEvent _event) {
        Object compat = m_2.i;
        boolean result;
        // Below API 19 nothing is intercepted, so every key goes straight to the wrapped listener.
        if (Build.VERSION.SDK_INT < 19) {
            result = false;
        } else {
            boolean consumed;
            switch(_keyCode) {
                // The flag tells the helper which direction to delete.
                case KeyEvent.KEYCODE_DEL:
                    consumed = KeyEventHelper.handleDelete(_content, _event, false);
                    break;
                case KeyEvent.KEYCODE_FORWARD_DEL:
                    consumed = KeyEventHelper.handleDelete(_content, _event, true);
                    break;
                default:
                    consumed = false;
            }

            result = consumed;
        }

        // A consumed key bypasses the wrapped listener, so
        // MetaKeyKeyListener.adjustMetaAfterKeypress is called here to release shift or alt states
        // held for one keypress, as a normal key handler would.
        if (result) {
            MetaKeyKeyListener.adjustMetaAfterKeypress(_content);
            return true;
        } else {
            return keyListener.onKeyDown(_view, _content, _keyCode, _event);
        }
    }

    @Override
    public final boolean onKeyUp(View _view, Editable _content, int _keyCode, KeyEvent _event) {
        return keyListener.onKeyUp(_view, _content, _keyCode, _event);
    }

    @Override
    public final boolean onKeyOther(View _view, Editable _content, KeyEvent _event) {
        return keyListener.onKeyOther(_view, _content, _event);
    }

    @Override
    public final void clearMetaKeyState(View _view, Editable _content, int _states) {
        keyListener.clearMetaKeyState(_view, _content, _states);
    }
}
