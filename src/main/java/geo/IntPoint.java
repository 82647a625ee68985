/*
 * Holds an immutable pair of int coordinates with value-based equality and hashing; offset returns
 * a new point instead of changing this one.
 */
package geo;

import app.route.StructSupport;

public final class IntPoint {

    /** The point's x coordinate. */
    public final int x;

    /** The point's y coordinate. */
    public final int y;

    public IntPoint(int x, int y) {
        this.x = x;
        this.y = y;
    }

    /** Returns a new IntPoint with the specified offset. */
    public final IntPoint offset(int delta1, int delta2) {
        // Each sum wraps silently on int overflow.
        return new IntPoint(this.x + delta1, this.y + delta2);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == null) return false;

        if (getClass() != o.getClass()) return false;

        IntPoint other = (IntPoint) o;

        if (this.x != other.x) return false;
        if (this.y != other.y) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 7;
        // For (1, 2): 71*7+1 = 498, then 71*498+2 = 35360; large coordinates wrap on int overflow.
        result = 71 * result + this.x;
        result = 71 * result + this.y;
        return result;
    }

    @Override
    public final String toString() {
        return StructSupport.appendLast(new StringBuilder().append(this.x).append("° "), this.y, "°");
    }

}
