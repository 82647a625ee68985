/*
 * Availability flag that the tracker keeps for each location provider.
 */
package app.location;

public enum ProviderStatus {
    AVAILABLE,
    UNAVAILABLE
}
