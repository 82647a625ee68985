/*
 * Chooses the delegate for an EditText: a plain DelegateBase(10) below API 19, an
 * EmojiEditTextDelegate otherwise; the no-argument constructor stores a 16-slot Object array
 * instead.
 */
package app.emoji.widget;

import android.os.Build;
import android.widget.EditText;

import helper.DelegateBase;

public final class EmojiInputHelper
{

    public int state;

    public int maxLength;
    /**
     * Typed Object because it holds either a DelegateBase subclass or an Object[].
     */
    public Object delegate;

    public EmojiInputHelper(EditText  editText) {
        maxLength = Integer.MAX_VALUE;
        state = 0;
        if (editText == null) {
            throw new NullPointerException("editText cannot be null");
        } else if (Build.VERSION.SDK_INT < 19) {
            delegate = new DelegateBase(10);
        } else {
            delegate = new EmojiEditTextDelegate(editText);
        }
    }

    public EmojiInputHelper()
    {
        delegate = new Object[16];
    }
}
