/*
 * Holds one location reading from a provider: position, altitude, speed, bearing, accuracy and
 * timestamp. Speed, bearing and accuracy stay mutable so the tracker can adjust a fix after
 * building it. equals and hashCode cover every field.
 */
package app.location;

public final class LocationFix {
    public final LocationProvider provider;
    public final geo.LatLng point;
    public final double altitude;
    /**
     * Because speed, bearing and accuracy feed hashCode, changing them changes the hash, so a fix
     * must not be modified while it is a key in a hash-based collection.
     */
    public float speed;
    public float bearing;
    public float accuracy;
    public final long time;

    public LocationFix(LocationProvider provider, double latitude, double longitude, double altitude, float speed, float bearing, float accuracy, long time) {
        this.provider = provider;
        this.point = new geo.LatLng(latitude, longitude);
        this.altitude = altitude;
        this.speed = speed;
        this.bearing = bearing;
        this.accuracy = accuracy;
        this.time = time;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof LocationFix)) {
            return false;
        }
        LocationFix locationFix = (LocationFix) obj;
        // Floats and doubles are compared by bit pattern, so two NaN values count as equal while
        // 0.0 and -0.0 do not.
        if (Float.floatToIntBits(this.accuracy) != Float.floatToIntBits(locationFix.accuracy)) {
            return false;
        }
        if (Double.doubleToLongBits(this.altitude) != Double.doubleToLongBits(locationFix.altitude)) {
            return false;
        }
        if (Float.floatToIntBits(this.bearing) != Float.floatToIntBits(locationFix.bearing)) {
            return false;
        }
        geo.LatLng latLng = this.point;
        if (latLng == null) {
            if (locationFix.point != null) {
                return false;
            }
        } else if (!latLng.equals(locationFix.point)) {
            return false;
        }
        // Providers are enum constants, so comparing references is enough.
        if (this.provider != locationFix.provider) {
            return false;
        }
        if (Float.floatToIntBits(this.speed) != Float.floatToIntBits(locationFix.speed)) {
            return false;
        }
        if (this.time != locationFix.time) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier scheme over the same fields that equals checks. With an
        // accuracy of 0.0 the running value starts at (0 + 31) * 31 = 961.
        int floatToIntBits = (Float.floatToIntBits(this.accuracy) + 31) * 31;
        // The double is folded to an int by XORing its high and low 32-bit halves; time is folded
        // the same way at the end.
        long doubleToLongBits = Double.doubleToLongBits(this.altitude);
        int floatToIntBits2 = (((floatToIntBits + ((int) (doubleToLongBits ^ (doubleToLongBits >>> 32)))) * 31) + Float.floatToIntBits(this.bearing)) * 31;
        geo.LatLng latLng = this.point;
        int i = 0;
        // A null point or null provider contributes 0.
        int hashCode = (floatToIntBits2 + (latLng == null ? 0 : latLng.hashCode())) * 31;
        LocationProvider locationProvider = this.provider;
        if (locationProvider != null) {
            i = locationProvider.hashCode();
        }
        return ((((hashCode + i) * 31) + Float.floatToIntBits(this.speed)) * 31) + ((int) (this.time ^ (this.time >>> 32)));
    }
}
