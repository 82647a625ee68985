/*
 * Singleton that owns the Android location subscriptions and fans fixes out to callbacks. start
 * checks the fine-location permission, subscribes the two ProviderListeners to the enabled
 * providers, and seeds lastFix from a last known location. Those listeners then update this shared
 * state and call dispatchFix. stop clears every registration, resets provider state and removes
 * both subscriptions.
 */
package app.location;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.Iterator;

import lifecycle.ComponentLifecycle;

public enum LocationTracker implements ComponentLifecycle {
    INSTANCE;
    
    public LocationFix lastFix;
    public LocationManager locationManager;
    /**
     * Union of the two provider lists, used for provider-reset notices. Being a set, it tells a
     * callback registered for both providers only once.
     */
    public final HashSet listeners = new HashSet();
    /**
     * dispatchFix walks these lists. As ArrayLists they allow duplicates, so a callback added
     * twice for one provider receives each fix twice.
     */
    public final ArrayList gpsListeners = new ArrayList();
    public final ArrayList networkListeners = new ArrayList();
    /**
     * Every GPS fix updates each LocationState here, and the constructor adds exactly one.
     */
    public final ArrayList stateTrackers = new ArrayList();
    /**
     * DEFAULT stays AVAILABLE. start marks SAVED available when it seeds a fix, and the GPS
     * listener marks GPS available on its first fix.
     */
    public final EnumMap providerStatus = new EnumMap(LocationProvider.class);
    /**
     * Mode 1 handles network updates; gpsListener below uses mode 0.
     */
    public final ProviderListener networkListener = new ProviderListener(this, 1);
    public LocationProvider currentProvider;
    public final ProviderListener gpsListener = new ProviderListener(this, 0);

    LocationTracker() {
        this.stateTrackers.add(new LocationState());
        LocationProvider defaultProvider = LocationProvider.DEFAULT;
        // Fallback fix until a real provider reports
        this.lastFix = new LocationFix(defaultProvider, 47.5, 19.047, 0.0, 0.0f, 0.0f, 100000.0f, System.currentTimeMillis());
        this.currentProvider = defaultProvider;
        ProviderStatus unavailable = ProviderStatus.UNAVAILABLE;
        this.providerStatus.put(LocationProvider.GPS, unavailable);
        this.providerStatus.put(LocationProvider.NETWORK, unavailable);
        this.providerStatus.put(LocationProvider.SAVED, unavailable);
        this.providerStatus.put(defaultProvider, ProviderStatus.AVAILABLE);
    }

    @Override
    public final void start(Context context) {
        this.locationManager = (LocationManager) context.getSystemService("location");
        // Without fine-location permission nothing is subscribed, and the fallback fix remains.
        if (p.e_2.a(context, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            Location location = null;
            Location lastKnownLocation = null;
            // A provider is subscribed only if it is enabled. Zero minimum time and distance means
            // every update is delivered.
            if (this.locationManager.isProviderEnabled("gps")) {
                this.locationManager.requestLocationUpdates("gps", 0, 0.0f, this.gpsListener);
                lastKnownLocation = this.locationManager.getLastKnownLocation("gps");
            }
            if (this.locationManager.isProviderEnabled("network")) {
                this.locationManager.requestLocationUpdates("network", 0, 0.0f, this.networkListener);
                location = this.locationManager.getLastKnownLocation("network");
            }
            LocationProvider locationProvider = LocationProvider.SAVED;
            // The GPS last known location wins over the network one, and either is labelled SAVED
            // rather than with its real source.
            LocationFix fix = lastKnownLocation != null ? toFix(locationProvider, lastKnownLocation) : location != null ? toFix(locationProvider, location) : null;
            if (fix != null) {
                // A saved fix is treated as stale. For example, a cached fix with accuracy 15 and
                // speed 3 becomes accuracy 2000, speed 0 and bearing 0.
                fix.accuracy = 2000.0f;
                fix.bearing = 0.0f;
                fix.speed = 0.0f;
                this.lastFix = fix;
                this.currentProvider = locationProvider;
                this.providerStatus.put(locationProvider, ProviderStatus.AVAILABLE);
            }
        }
    }

    @Override
    public final void stop(Context context) {
        // lastFix is left untouched while currentProvider returns to DEFAULT, so a later start
        // without a saved location keeps the last reported fix.
        this.listeners.clear();
        this.gpsListeners.clear();
        this.networkListeners.clear();
        this.currentProvider = LocationProvider.DEFAULT;
        this.providerStatus.put(LocationProvider.GPS, ProviderStatus.UNAVAILABLE);
        this.providerStatus.put(LocationProvider.NETWORK, ProviderStatus.UNAVAILABLE);
        this.providerStatus.put(LocationProvider.SAVED, ProviderStatus.UNAVAILABLE);
        // Fetching the manager from this context, not the field, lets stop run even if start never
        // did.
        LocationManager locationManager = (LocationManager) context.getSystemService("location");
        locationManager.removeUpdates(this.networkListener);
        locationManager.removeUpdates(this.gpsListener);
    }

    /**
     * Registers a callback for GPS or NETWORK and adds it to the shared set. DEFAULT and SAVED
     * throw IllegalArgumentException.
     */
    public final void addListener(LocationCallback locationCallback, LocationProvider locationProvider) {
        switch (locationProvider) {
            case GPS:
                this.listeners.add(locationCallback);
                this.gpsListeners.add(locationCallback);
                return;
            case NETWORK:
                this.listeners.add(locationCallback);
                this.networkListeners.add(locationCallback);
                return;
            default:
                throw new IllegalArgumentException(locationProvider.name() + " is a static provider!");
        }
    }

    /**
     * Removes one occurrence from the named list, and keeps the callback in the shared set while
     * it remains on the other list. For example, removing GPS from a callback on both lists leaves
     * it receiving network resets.
     */
    public final void removeListener(LocationCallback locationCallback, LocationProvider locationProvider) {
        switch (locationProvider) {
            case GPS:
                this.gpsListeners.remove(locationCallback);
                if (!this.networkListeners.contains(locationCallback)) {
                    this.listeners.remove(locationCallback);
                    return;
                }
                return;
            case NETWORK:
                this.networkListeners.remove(locationCallback);
                if (!this.gpsListeners.contains(locationCallback)) {
                    this.listeners.remove(locationCallback);
                    return;
                }
                return;
            default:
                throw new IllegalArgumentException(locationProvider.name() + " is a static provider!");
        }
    }

    /**
     * Every fix becomes lastFix, but only NETWORK and GPS fixes reach callbacks, and each goes
     * only to its own provider's list.
     */
    public static void dispatchFix(LocationTracker locationTracker, LocationFix locationFix) {
        locationTracker.lastFix = locationFix;
        switch (locationFix.provider) {
            case NETWORK:
                Iterator it = locationTracker.networkListeners.iterator();
                while (it.hasNext()) {
                    ((LocationCallback) it.next()).onLocation(locationFix, LocationProvider.NETWORK);
                }
                return;
            case GPS:
                Iterator it2 = locationTracker.gpsListeners.iterator();
                while (it2.hasNext()) {
                    ((LocationCallback) it2.next()).onLocation(locationFix, LocationProvider.GPS);
                }
                return;
            default:
                return;
        }
    }

    /**
     * Copies a platform Location into a fix labelled with the given provider; a null location
     * yields null.
     */
    public static LocationFix toFix(LocationProvider locationProvider, Location location) {
        if (location != null) {
            return new LocationFix(locationProvider, location.getLatitude(), location.getLongitude(), location.getAltitude(), location.getSpeed(), location.getBearing(), location.getAccuracy(), location.getTime());
        }
        return null;
    }
}
