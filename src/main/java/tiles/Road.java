/*
 * Road polyline with a lazily built, cached Path. path() projects each point to (lon, -lat) once
 * and reuses the result until cachedProjection is set back to null. compareTo orders roads by the
 * ordinal of their type.
 */
package tiles;

import android.graphics.Path;

import app.map.types.RoadType;
import app.route.LatLngMercator;

import java.util.List;

/**
 * A road polyline in map units (LatLngMercator points), possibly joined across tile edges. Sorted
 * by type, which is the draw order from bottom to top.
 */
public final class Road implements Comparable<Road> {

    /**
     * Every element must be a LatLngMercator; any other type throws ClassCastException in path().
     */
    public final List points;
    public final RoadType type;
    public final String name;
    /** one-way */
    public final boolean arrow;
    /** the forward path of path(); dropped when the points change */
    public Path cachedProjection;
    /** the reversed path the renderer builds for labels; dropped when the points change */
    public Path cachedPath;

    public Road(List points, RoadType type, String name, boolean arrow) {
        this.points = points;
        this.type = type;
        this.name = name;
        this.arrow = arrow;
    }

    public final Path path() {
        Path path = cachedProjection;
        if (path == null) {
            path = new Path();
            for (int i = 0; i < points.size(); i++) {
                LatLngMercator p = (LatLngMercator) points.get(i);
                // lat is negated so that north points up on a canvas whose y grows downward.
                if (i == 0) path.moveTo(p.lon, -p.lat);
                else path.lineTo(p.lon, -p.lat);
            }
            // The cached path is returned on later calls even if points changes, until
            // cachedProjection is cleared.
            cachedProjection = path;
        }
        return path;
    }

    @Override
    public final int compareTo(Road other) {
        // Lower type ordinals sort first; the ordinals are small, so the subtraction cannot
        // overflow.
        return type.ordinal() - other.type.ordinal();
    }
}
