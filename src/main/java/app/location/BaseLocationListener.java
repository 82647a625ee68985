/*
 * Implements the provider and status callbacks of LocationListener as final no-ops, so subclasses
 * supply only onLocationChanged.
 */
package app.location;

import android.location.LocationListener;
import android.os.Bundle;

public abstract class BaseLocationListener implements LocationListener {
    @Override
    public final void onProviderDisabled(String str) {
    }

    @Override
    public final void onProviderEnabled(String str) {
    }

    @Override
    public final void onStatusChanged(String str, int i, Bundle bundle) {
    }
}
