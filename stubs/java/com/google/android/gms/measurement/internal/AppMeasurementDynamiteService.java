// Stand-in for Google Analytics for Firebase's AppMeasurementDynamiteService.
package com.google.android.gms.measurement.internal;

public final class AppMeasurementDynamiteService {
    public p2.y3_2 a;
}
