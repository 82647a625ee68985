/*
 * Static helpers that snap metres to coarser steps and format a distance as text plus a
 * DistanceUnit.
 */
package util;

import com.google.android.gms.internal.measurement.k3_2;

import java.util.Locale;

import units.DistanceUnit;

/**
 * Rounding and formatting of distances for voice clips and the navigation panel.
 */
public final class DistanceUtil {

    private DistanceUtil() {
    }

    /**
     * Rounds to the steps that have a distance clip: every metre up to 100, then tens below 1 km,
     * hundreds below 10 km and whole kilometres above.
     */
    public static int roundDistance(int metres) {
        // For example, 99 stays 99; 105 uses step 10 and becomes 110, since 10.5 rounds up; 1234
        // uses step 100 and becomes 1200; 15600 uses step 1000 and becomes 16000.
        int step = metres <= 100 ? 1 : metres < 1000 ? 10 : metres < 10000 ? 100 : 1000;
        return Math.round((float) metres / step) * step;
    }

    /**
     * @return the number as text in m and its unit in n: whole metres below 1 km, else km with
     * one decimal
     */
    public static k3_2 format(float metres) {
        // The 999.5 boundary matches the rounding: 999.4 shows as "999" m, while 999.6 would round
        // to 1000 and so shows as "1.0" km.
        if (metres < 999.5F) {
            return new k3_2(String.valueOf(Math.round(metres)), DistanceUnit.METER);
        }
        // Locale.US always gives a dot as the decimal separator, for example 1234 m gives "1.2".
        return new k3_2(String.format(Locale.US, "%.1f", metres / 1000.0F), DistanceUnit.KILOMETER);
    }
}
