/*
 * Converts between latitude/longitude and integer Mercator metres in both directions. toLatLng
 * inverts toIntPoint up to the rounding to whole metres.
 */
package coords;

import geo.IntPoint;
import geo.LatLng;

/**
 * The projection between WGS84 and the map's integer units: spherical Web Mercator (EPSG:3857)
 * metres, with x = northing and y = easting, as the server's LatLngMercator pairs hold them.
 */
public final class CoordinateConverter {

    private static final double R = 6378137.0D;

    private CoordinateConverter() {
    }

    public static IntPoint toIntPoint(LatLng latLng) {
        double phi = Math.toRadians(latLng.latitude);
        // For example, longitude 180 gives y = round(6378137 × π) = 20037508, and latitude 0 gives
        // x = 0.
        return new IntPoint((int) Math.round(R * Math.log(Math.tan(Math.PI / 4 + phi / 2))),
            (int) Math.round(R * Math.toRadians(latLng.longitude)));
    }

    public static LatLng toLatLng(IntPoint point) {
        double lat = Math.toDegrees(2 * Math.atan(Math.exp(point.x / R)) - Math.PI / 2);
        double lon = Math.toDegrees(point.y / R);
        // LatLng's ranges are half-open; points on or beyond the edge are kept just inside.
        return new LatLng(Math.max(-90.0D, Math.min(lat, Math.nextDown(90.0D))),
            Math.max(-180.0D, Math.min(lon, Math.nextDown(180.0D))));
    }
}
