/*
 * A filled map area whose polygon is drawn from its point list and built only once. Sorting by
 * type ordinal groups areas of the same type.
 */
package mapdata;

import android.graphics.Path;

import app.map.types.AreaType;
import app.route.LatLngMercator;

import java.util.List;

/**
 * A filled map area: a closed polygon of LatLngMercator points, sorted by type so that runs of
 * one type share a paint.
 */
public final class AreaPath implements Comparable<AreaPath> {

    public final AreaType type;
    public final List points;
    public Path cachedPath;

    public AreaPath(AreaType type, List points) {
        this.type = type;
        this.points = points;
    }

    public final Path path() {
        // The path is built on first use and then reused, so later changes to the points list do
        // not reach it.
        if (cachedPath == null) {
            Path path = new Path();
            for (int i = 0; i < points.size(); i++) {
                LatLngMercator p = (LatLngMercator) points.get(i);
                // lon becomes x and lat is negated, because screen y grows downward. For example,
                // lat 100 and lon 50 map to (50, -100).
                if (i == 0) path.moveTo(p.lon, -p.lat);
                else path.lineTo(p.lon, -p.lat);
            }
            path.close();
            cachedPath = path;
        }
        return cachedPath;
    }

    @Override
    public final int compareTo(AreaPath other) {
        // Areas of the same type compare equal, so their order relative to each other depends on
        // the sort.
        return type.ordinal() - other.type.ordinal();
    }
}
