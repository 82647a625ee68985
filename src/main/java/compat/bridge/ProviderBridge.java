package compat.bridge;

import provider.ProviderListener;

/**
 * Combines {@link ProviderCallback} and {@link ProviderListener}.
 */
public interface ProviderBridge extends ProviderCallback, ProviderListener {

}
