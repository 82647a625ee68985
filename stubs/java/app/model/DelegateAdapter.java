// Stand-in for androidx.core AccessibilityDelegateCompat: holds the platform delegate set on a view.
package app.model;

import android.view.View;

public final class DelegateAdapter {
    public final View.AccessibilityDelegate delegate;

    public DelegateAdapter() {
        this.delegate = new AccessibilityDelegateHolder(this);
    }

    public DelegateAdapter(View.AccessibilityDelegate original) {
        // This exposes the given delegate itself, while androidx keeps it as the original and
        // still builds its own adapter.
        this.delegate = original;
    }
}
