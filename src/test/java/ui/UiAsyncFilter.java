package ui;

import android.os.Handler;
import android.os.Looper;
import android.widget.Filter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Filters after the current main-thread work, as a device does; Robolectric's own filter shadow
 * answers inside the text change that asked.
 */
@Implements(Filter.class)
public class UiAsyncFilter {
    @RealObject
    private Filter realObject;

    @Implementation
    protected void filter(CharSequence constraint, Filter.FilterListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Object results = ReflectionHelpers.callInstanceMethod(realObject, "performFiltering",
                    ClassParameter.from(CharSequence.class, constraint));
            ReflectionHelpers.callInstanceMethod(realObject, "publishResults",
                    ClassParameter.from(CharSequence.class, constraint),
                    ClassParameter.from(results.getClass(), results));
        });
    }
}
