/*
 * Receives Android location updates for one provider and applies the tracker's switching rules
 * before dispatching. A GPS update marks GPS available, takes over from the network provider by
 * unsubscribing it, and smooths slow fixes through each LocationState. A network update resets
 * callbacks and makes NETWORK current only while GPS is not current, but its fix is dispatched
 * either way.
 */
package app.location;

import android.location.Location;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public final class ProviderListener extends BaseLocationListener {
    // 0 listens to GPS, any other value to the network provider
    public final int mode;
    public final LocationTracker tracker;

    public ProviderListener(LocationTracker locationTracker, int mode) {
        super();
        this.mode = mode;
        this.tracker = locationTracker;
    }

    @Override
    public final void onLocationChanged(Location location) {
        LocationTracker locationTracker = this.tracker;
        LocationFix toFix;
        switch (this.mode) {
            case 0:
                LocationProvider locationProvider = LocationProvider.GPS;
                // onProviderSelected fires only on the first GPS fix after construction or stop,
                // because only those leave GPS marked UNAVAILABLE.
                if (locationTracker.providerStatus.get(locationProvider) == ProviderStatus.UNAVAILABLE) {
                    locationTracker.providerStatus.put(locationProvider, ProviderStatus.AVAILABLE);
                    Iterator it = locationTracker.gpsListeners.iterator();
                    while (it.hasNext()) {
                        ((LocationCallback) it.next()).onProviderSelected(locationProvider);
                    }
                }
                // Switching to GPS unsubscribes the network listener, so network fixes stop
                // arriving until the next start.
                if (locationTracker.currentProvider != locationProvider) {
                    locationTracker.locationManager.removeUpdates(locationTracker.networkListener);
                    locationTracker.currentProvider = locationProvider;
                    for (LocationCallback listener : (HashSet<LocationCallback>) locationTracker.listeners) {
                        listener.onProviderReset();
                    }
                }
                toFix = LocationTracker.toFix(locationProvider, location);
                for (LocationState locationState : (ArrayList<LocationState>) locationTracker.stateTrackers) {
                    // For example, a speed of 2.0 raises count to 1 and stores the fix. A speed of
                    // 0.5 resets count to 0, so the fix reports speed 0 with the stored bearing.
                    // With no stored fix yet, even a slow fix is stored.
                    if (toFix.speed > 1.173f) {
                        locationState.count++;
                    } else {
                        locationState.count = 0;
                    }
                    LocationFix locationFix = locationState.lastFix;
                    // Below the speed threshold the fix counts as stationary and keeps the last bearing
                    if (locationFix != null && locationState.count < 1) {
                        toFix.speed = 0.0f;
                        toFix.bearing = locationFix.bearing;
                    } else {
                        locationState.lastFix = toFix;
                    }
                }
                // Callbacks receive the fix as adjusted above, not the raw reading.
                LocationTracker.dispatchFix(locationTracker, toFix);
                return;
            default:
                LocationProvider locationProvider2 = LocationProvider.NETWORK;
                // GPS takes precedence over the network provider
                if (locationTracker.currentProvider != LocationProvider.GPS) {
                    // The reset fires on every network update while GPS is not current, even when
                    // NETWORK is already current.
                    for (LocationCallback listener2 : (HashSet<LocationCallback>) locationTracker.listeners) {
                        listener2.onProviderReset();
                    }
                    locationTracker.currentProvider = locationProvider2;
                }
                toFix = LocationTracker.toFix(locationProvider2, location);
                LocationTracker.dispatchFix(locationTracker, toFix);
                return;
        }
    }
}
