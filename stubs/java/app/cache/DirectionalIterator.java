// Stand-in for androidx.arch.core SafeIterableMap's Ascending/DescendingIterator (direction 0 = ascending).
package app.cache;

public final class DirectionalIterator extends LinkedIterator {
    public final int direction;

    public DirectionalIterator(LinkedNode begin, LinkedNode end, int direction) {
        super(begin, end);
        // Only stored in this stub; the androidx iterators use their direction to follow next or
        // previous links.
        this.direction = direction;
    }
}
