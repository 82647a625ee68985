/*
 * Adds or removes emoji support on a TextView by keeping two things in step with the enabled flag:
 * its input filter array and its transformation method. setEnabled records the flag, rewraps or
 * unwraps the transformation, then rebuilds the filters from the view's current array.
 */
package app.emoji.widget;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

import helper.DelegateBase;

public final class EmojiTransformationHelper extends DelegateBase {
    /**
     * Created once per helper; updateFilters matches it by identity when deciding whether to
     * append.
     */
    public final EmojiInputFilter filter;
    public boolean enabled;
    public final TextView textView;

    public EmojiTransformationHelper(TextView _textView) {
        super(13);
        textView = _textView;
        enabled = true;
        filter = new EmojiInputFilter(_textView);
    }

    @Override
    public final InputFilter[] updateFilters(InputFilter[] _filters) {
        if (!enabled) {
            // Collects the index of every EmojiInputFilter, not only this helper's own filter.
            SparseArray<InputFilter> removeSet = new SparseArray<>(1);

            for (int inArray = 0; inArray < _filters.length; ++inArray) {
                InputFilter inputFilter = _filters[inArray];
                if (inputFilter instanceof EmojiInputFilter) {
                    removeSet.put(inArray, inputFilter);
                }
            }

            // Survivors keep their order: [A, E, B] with E an EmojiInputFilter becomes [A, B];
            // with no match the same array is returned.
            if (removeSet.size() != 0) {
                int length = _filters.length;
                InputFilter[] update = new InputFilter[_filters.length - removeSet.size()];

                int index = 0;
                for (int position = 0; position < length; ++position) {
                    if (removeSet.indexOfKey(position) < 0) {
                        update[index] = _filters[position];
                        ++index;
                    }
                }

                _filters = update;
            }

            return _filters;
        } else {
            int length = _filters.length;

            // Only this helper's own filter counts as present, so an EmojiInputFilter from
            // elsewhere stays in the array and the own filter is still appended.
            for (int position = 0; position < length; ++position) {
                if (_filters[position] == filter) {
                    return _filters;
                }
            }

            // Appended at the end: [A, B] becomes [A, B, filter].
            InputFilter[] update = new InputFilter[_filters.length + 1];
            System.arraycopy(_filters, 0, update, 0, length);
            update[length] = filter;
            return update;
        }
    }

    @Override
    public final void setAllCaps(boolean _enabled) {
        // Only enabling caps triggers a refresh; false is ignored.
        if (_enabled) {
            updateTransformation();
        }

    }

    @Override
    public final void setEnabled(boolean _enabled) {
        enabled = _enabled;
        updateTransformation();
        textView.setFilters(updateFilters(textView.getFilters()));
    }

    public final void updateTransformation() {
        TextView view = textView;
        TransformationMethod transformationMethod = view.getTransformationMethod();
        if (enabled) {
            // Wraps at most once, and leaves a password method unwrapped so hidden text is not
            // transformed; a null method is wrapped with null as its original.
            if (!(transformationMethod instanceof EmojiTransformationMethod)) {
                if (!(transformationMethod instanceof PasswordTransformationMethod)) {
                    transformationMethod = new EmojiTransformationMethod(transformationMethod);
                }
            }
        } else if (transformationMethod instanceof EmojiTransformationMethod) {
            // Disabling restores the method that was wrapped.
            transformationMethod = ((EmojiTransformationMethod)transformationMethod).original;
        }

        // Applied even when the method is unchanged.
        view.setTransformationMethod(transformationMethod);
    }
}
