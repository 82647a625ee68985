package provider;

/**
 * Marker for a location provider listener; ProviderBridge combines it with ProviderCallback.
 */
public interface ProviderListener {
}
