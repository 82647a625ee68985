// Stand-in for androidx.core AccessibilityDelegateCompat.AccessibilityDelegateAdapter.
package app.model;

import android.view.View;

public final class AccessibilityDelegateHolder extends View.AccessibilityDelegate {
    public final DelegateAdapter adapter;

    /**
     * Overrides no callbacks in this stub, so the platform defaults run; androidx forwards each
     * one to its compat delegate.
     */
    public AccessibilityDelegateHolder(DelegateAdapter adapter) {
        this.adapter = adapter;
    }
}
