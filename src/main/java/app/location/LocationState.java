/*
 * Moving state updated by GPS fixes: a count of consecutive fast fixes and the last fix kept as
 * moving.
 */
package app.location;

public final class LocationState {
    public int count;
    public LocationFix lastFix;
}
