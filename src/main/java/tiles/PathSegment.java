/*
 * Links one tile's road piece to a shared Road; getLinkedSegments lazily creates the set of
 * segments that share it.
 */
package tiles;

import java.util.HashSet;
import java.util.Set;

/**
 * A tile's reference to a road. Roads joined across tiles share one Road, and the segments that
 * point at it share one set.
 */
public final class PathSegment {

    public Road route;
    public Set linkedSegments;

    public PathSegment(Road route) {
        this.route = route;
    }

    /** The set of segments sharing this one's route; it holds this segment from the start. */
    public final Set getLinkedSegments() {
        // The set is created on first use with this segment already in it, so it is never empty
        // once returned.
        if (linkedSegments == null) {
            linkedSegments = new HashSet();
            linkedSegments.add(this);
        }
        return linkedSegments;
    }
}
