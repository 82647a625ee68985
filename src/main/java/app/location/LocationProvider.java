/*
 * Lists the sources a fix can carry. Only GPS and NETWORK accept callbacks in LocationTracker.
 */
package app.location;

public enum LocationProvider {
    DEFAULT,
    SAVED,
    NETWORK,
    GPS
}
