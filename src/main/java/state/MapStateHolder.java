/*
 * Single-slot, blocking hand-off guarded by the instance lock: take() waits until provider holds a
 * value, returns it and empties the slot, so each stored value reaches exactly one caller.
 */
package state;

import android.view.accessibility.AccessibilityNodeProvider;

/**
 * Hands the latest map state (a FrameRequest) from the UI thread to the render thread; take()
 * waits for it.
 */
public final class MapStateHolder {
    public Object provider;

    public MapStateHolder(AccessibilityNodeProvider provider) {
        this.provider = provider;
    }

    /**
     * Blocks while provider is null, then hands it to one caller and clears it. A stored provider
     * is therefore returned once at most.
     */
    public final synchronized Object take() throws InterruptedException {
        // The loop checks again after every wakeup, because wait can return spuriously or after
        // another taker has already emptied the slot.
        while(provider == null) {
            wait(); // Wait until a provider is set.
        }

        // Clear locally for future calls and return.
        Object temp = provider;
        provider = null;
        return temp;
    }

    /**
     * Starts empty, so the first take() blocks until a value is stored.
     */
    public MapStateHolder() {}
}
