/*
 * Routes a TextView's filter, all-caps and enable changes to an EmojiTransformationHelper, but
 * only while m_2.j is non-null; otherwise filters pass through unchanged and caps changes are
 * dropped.
 */
package app.emoji.widget;

import android.text.InputFilter;
import android.widget.TextView;

import androidx.emoji2.text.m_2;

import helper.DelegateBase;

public final class EmojiTextViewDelegate extends DelegateBase {
    public final EmojiTransformationHelper helper;

    public EmojiTextViewDelegate(TextView  _textView) {
        super(13);
        helper = new EmojiTransformationHelper(_textView);
    }

    @Override
    public final InputFilter[] updateFilters(InputFilter[] _filters) {
        return m_2.j == null ? _filters : helper.updateFilters(_filters);
    }

    @Override
    public final void setAllCaps(boolean update) {
        if (m_2.j != null) {
            helper.setAllCaps(update);
        }

    }

    @Override
    public final void setEnabled(boolean _enabled) {
        EmojiTransformationHelper mHelper = helper;
        // With m_2.j null only the flag is recorded; transformation and filters are not refreshed
        // until a later call to the helper.
        if (m_2.j == null) {
            mHelper.enabled = _enabled;
        } else {
            mHelper.setEnabled(_enabled);
        }

    }
}
