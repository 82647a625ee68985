// Stand-in for Google Analytics for Firebase's AppMeasurementDynamiteService.
package com.google.android.gms.measurement.internal;

public final class AppMeasurementDynamiteService {
    public measurement.MeasurementContext a;
}
