// Stand-in for a Google Analytics for Firebase phenotype flag holder.
package com.google.android.gms.internal.measurement;

public final class l7 {
    public static final l7 m = new l7();
    public final Flags l = new Flags();

    /** The flag values. */
    public static final class Flags {
        public boolean a() {
            // Fixed at false in this stub rather than read from the flag source.
            return false;
        }
    }
}
