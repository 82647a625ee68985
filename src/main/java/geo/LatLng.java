package geo;

public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        // The ranges are half-open, so a latitude of 90 and a longitude of 180 are rejected. The
        // NaN check is needed because every comparison with NaN is false, so NaN would pass the
        // range tests.
        if (Double.isNaN(latitude) || latitude < -90.0D || latitude >= 90.0D) {
            throw new IllegalArgumentException("Latitude (" + latitude + ") is invalid.");

        }

        if(Double.isNaN(longitude) || longitude < -180.0D || longitude >= 180.0D) {
            throw new IllegalArgumentException("Longitude (" + longitude + ") is invalid.");

        }

        this.latitude = latitude;
        this.longitude = longitude;
    }

// B A S I C   A P I

/** Gets the distance to the given {@code LatLng} on the surface of the Earth. */
    public final float distanceTo(LatLng other) {
        // Haversine formula on a sphere of radius 6371000 m, giving metres. Points 1° apart along
        // a meridian come out near 111195 m.
        double lat1 = Math.toRadians(this.latitude);
        double lng1 = Math.toRadians(this.longitude);
        double lat2 = Math.toRadians(other.latitude);
        double lng2 = Math.toRadians(other.longitude);
        double sinLatitude = Math.sin((lat1 - lat2) / 2);
        double cosLatitude = Math.cos(lat1) * Math.cos(lat2);
        double sinLongitude = Math.sin((lng1 - lng2) / 2);
        return (float)(
            2 * Math.asin(Math.sqrt((sinLatitude * sinLatitude)
                + (sinLongitude * sinLongitude * cosLatitude))) * 6371000);
    }

    /**
     * Returns the bearing of travel in degrees east of true north to reach the given
     * {@code LatLng} from this point.
     */
    public final float bearingTo(LatLng other) {
        double lat1 = Math.toRadians(this.latitude);
        double lng1 = Math.toRadians(this.longitude);
        double lat2 = Math.toRadians(other.latitude);
        double lng2 = Math.toRadians(other.longitude);
        double lngDelta = (lng2 - lng1);
        double y = Math.sin(lngDelta) * Math.cos(lat2);
        double x = (Math.cos(lat1) * Math.sin(lat2))
            - (Math.sin(lat1) * Math.cos(lat2) * Math.cos(lngDelta));
        // atan2 gives -180 to 180 degrees. Adding 360 and taking the remainder maps this into [0,
        // 360), so -90 becomes 270, which is due west.
        return (float)((Math.toDegrees(Math.atan2(y, x)) + 360) % 360);
    }

    /**
     * Returns the LatLng located on a segment minimising the distance between this LatLng and the
     * provided segment.
     */
    public final LatLng projectOntoSegment(final LatLng a, final LatLng b) {
        // The segment is a single point, return it.
        if (a.equals(b)) {
            return a;
        }

        // Latitude and longitude are treated as flat plane coordinates here. The earlier equality
        // check keeps the squared length below from being zero.
        final double relLng = b.longitude - a.longitude;
        final double relLat = b.latitude - a.latitude;
        // Dot product of (this - a) and (b - a).
        final double product  = (this.longitude - a.longitude) * relLng
            + (this.latitude  - a.latitude)  * relLat;
        // Position of the projection along the segment, 0 at a and 1 at b.
        final double t = product / (relLng * relLng + relLat * relLat);

        // Clamping t to [0, 1] keeps the result between a and b, so the new LatLng passes the
        // range checks.
        if (t < 0) {
            return a;
        } else if (t > 1) {
            return b;
        } else {
            return new LatLng(a.latitude + relLat * t, a.longitude + relLng * t);
        }
    }

// O V E R R I D D E N   M E T H O D S

    /**
     * This method compares this {@code LatLng} with other {@code LatLng}.
     * It is considered equal if the bits of the underlying latitude and longitude
     * are both exactly equal.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == null) return false;

        if (getClass() != o.getClass()) return false;

        LatLng other = (LatLng) o;

        // Bits are compared, so 0.0 and -0.0 are not equal. NaN cannot reach here because the
        // constructor rejects it.
        if (Double.doubleToLongBits(this.latitude) != Double.doubleToLongBits(other.latitude)) {
            return false;
        }

        if (Double.doubleToLongBits(this.longitude) != Double.doubleToLongBits(other.longitude)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        int result = 7;
        long latitudeBits = Double.doubleToLongBits(this.latitude);
        // The 64 bits are folded to 32 by xor of the high and low halves, which stays consistent
        // with the bitwise equals.
        result = 79 * result + (int) (latitudeBits ^ (latitudeBits >>> 32));
        long longitudeBits = Double.doubleToLongBits(this.longitude);
        result = 79 * result + (int) (longitudeBits ^ (longitudeBits >>> 32));
        return result;
    }

    @Override
    public final String toString() {
        return "LatLngWgs84{"
            + "lat=" + this.latitude
            + ", lng=" + this.longitude
            + "}";
    }

}
