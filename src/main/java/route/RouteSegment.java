/*
 * Builds a navigation-ready segment from a server route DTO and its point list. In one pass over
 * the points, the constructor draws the map Path, records the bearing of each step and adds up the
 * total length. lengthFrom gives the length remaining from any point to the segment's end.
 */
package route;

import android.graphics.Path;

import coords.CoordinateConverter;

import geo.IntPoint;
import geo.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * One segment of the followed route. Its action is the manoeuvre at its end.
 */
public final class RouteSegment {

    /**
     * At least two points.
     */
    public final List<LatLng> points;

    /**
     * bearings[i] is the bearing from points[i] to points[i + 1].
     */
    public final List<Float> bearings = new ArrayList<>();

    public final int edgeId;
    public final boolean reversed;

    /**
     * Seconds, as the server estimates them.
     */
    public final double estimatedCost;

    /**
     * NavAction code, 0 for none.
     */
    public final int actionType;

    public final String streetName;

    /**
     * The segment in map units, as the map draws it.
     */
    public final Path path = new Path();

    /**
     * Metres.
     */
    public final float length;

    public RouteSegment(app.route.RouteSegment dto, List<LatLng> points) {
        this.points = points;
        this.edgeId = dto.edgeId;
        this.reversed = dto.reversed;
        this.estimatedCost = dto.costEstimated;
        // A missing navigation action is stored as 0.
        this.actionType = dto.navigationActionType == null ? 0 : dto.navigationActionType.code;
        this.streetName = dto.streetName;
        float total = 0.0F;
        // The loop makes points.size() - 1 bearings and the same number of length steps, one for
        // each pair of neighbouring points.
        for (int i = 0; i < points.size(); i++) {
            IntPoint p = CoordinateConverter.toIntPoint(points.get(i));
            if (i == 0) {
                // The axes are swapped: the map's y becomes the path's x, and the negated map x
                // becomes the path's y. For example, IntPoint (x 10, y 20) is drawn at (20, -10).
                path.moveTo(p.y, -p.x);
            } else {
                path.lineTo(p.y, -p.x);
                bearings.add(points.get(i - 1).bearingTo(points.get(i)));
                // length is the sum of the distances between neighbouring points; a single point
                // gives 0.
                total += points.get(i - 1).distanceTo(points.get(i));
            }
        }
        this.length = total;
    }

    /**
     * @return metres from points[index] to the end of the segment
     */
    public final float lengthFrom(int index) {
        // Sums from the step that starts at index. With gaps of 30 m and 40 m between three
        // points, lengthFrom(0) is 70, lengthFrom(1) is 40 and lengthFrom(2) is 0.
        float total = 0.0F;
        for (int i = index + 1; i < points.size(); i++) {
            total += points.get(i - 1).distanceTo(points.get(i));
        }
        return total;
    }
}
