/*
 * Describes an axis-aligned rectangle of int coordinates as a center point plus two extents, built
 * either directly or from two opposite corners. The corner constructor finds the minimum and
 * maximum of each axis, rejects rectangles with no extent on either axis, and derives the center
 * by halving each extent. Width comes from the y span and height from the x span, and equals,
 * hashCode and toString all use these three fields.
 */
package geo;

import app.route.StructSupport;

import java.util.Arrays;

public final class ViewRect {

    /** The rectangle's center. */
    public final IntPoint center;

    /** The rectangle's width, taken from the y extent. */
    public final int width;

    /** The rectangle's height, taken from the x extent. */
    public final int height;

    /**
     * No checks are made here, so the center may be null and either extent may be zero or
     * negative.
     */
    public ViewRect(IntPoint center, int width, int height) {
        this.center = center;
        this.width = width;
        this.height = height;
    }

    /** Creates a new instance from Mercator {@link IntPoint}s for vertices of opposite corners. */
    public ViewRect(IntPoint a, IntPoint b) {
        // These sentinels ensure the first point sets both the minimum and maximum of each axis.
        int xMax = Integer.MIN_VALUE;
        int xMin = Integer.MAX_VALUE;
        int yMax = Integer.MIN_VALUE;
        int yMin = Integer.MAX_VALUE;

        for (IntPoint point : Arrays.asList(a, b)) {
            int x = point.x;
            if (x < xMin) xMin = x;
            if (x > xMax) xMax = x;
            int y = point.y;
            if (y < yMin) yMin = y;
            if (y > yMax) yMax = y;
        }

        // Corners that share an x or a y, including a equal to b, give zero area and are rejected.
        if (xMin == xMax || yMin == yMax) {
            throw new IllegalArgumentException("Unable to construct a valid ViewRect.");
        }

        // A span larger than the int range wraps to a wrong value.
        this.width = yMax - yMin;
        this.height = xMax - xMin;

        // Integer division truncates: corners (0, 0) and (10, 5) give height 10, width 5 and
        // center (5, 2).
        int centerX = this.height / 2 + xMin;
        int centerY = this.width / 2 + yMin;
        this.center = new IntPoint(centerX, centerY);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        ViewRect other = (ViewRect) o;

        // The three-argument constructor accepts a null center, so equals and hashCode both handle
        // one.
        if (this.center == null) {
            if (other.center != null) {
                return false;
            }
        } else if (!this.center.equals(other.center)) {
            return false;
        }

        if (this.height != other.height) return false;
        if (this.width != other.width) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        result = 31 * result + (center == null ? 0 : center.hashCode());
        result = 31 * result + height;
        result = 31 * result + width;
        return result;
    }

    @Override
    public final String toString() {
        return StructSupport.appendLast(new StringBuilder("ViewRectMercator [center=").append(center)
            .append(", width=").append(width)
            .append(", height="), height, "]");
    }

}
