/*
 * Receives location fixes, plus notices when a provider is selected or reset.
 */
package app.location;

public interface LocationCallback {
    void onLocation(LocationFix locationFix, LocationProvider locationProvider);

    void onProviderSelected(LocationProvider locationProvider);

    void onProviderReset();
}
