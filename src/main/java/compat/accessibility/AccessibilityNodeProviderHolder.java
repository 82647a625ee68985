package compat.accessibility;

import android.view.accessibility.AccessibilityNodeProvider;

/**
 * A wrapper for providing access to a nullable AccessibilityNodeProvider with a synchronous
 * take() method.
 */
public final class AccessibilityNodeProviderHolder {
    public Object provider;

    public AccessibilityNodeProviderHolder(AccessibilityNodeProvider provider) {
        this.provider = provider;
    }

    /**
     * Blocks while provider is null, then hands it to one caller and clears it. A stored provider
     * is therefore returned once at most.
     */
    public final synchronized Object take() throws InterruptedException {
        while(provider == null) {
            wait(); // Wait until a provider is set.
        }

        // Clear locally for future calls and return.
        Object temp = provider;
        provider = null;
        return temp;
    }

    public AccessibilityNodeProviderHolder() {}
}
