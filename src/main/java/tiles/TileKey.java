/*
 * Map key for a tile, combining a centre point with a tile size. equals and hashCode use only
 * those two, so the mutable state field can change without moving the key in a hash map.
 */
package tiles;

import geo.IntPoint;

/**
 * The key of one map tile: its centre, a multiple of the tile size, and that size. The load state
 * (1 = requested, 2 = loaded) changes while the key sits in a map, so equality leaves it out.
 */
public final class TileKey {

    public final IntPoint center;
    public final int size;
    public int state;

    public TileKey(IntPoint center, int size) {
        this.center = center;
        this.size = size;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof TileKey)) return false;
        TileKey other = (TileKey) o;
        // Same centre with size 1000 versus size 2000 gives two different keys.
        return size == other.size && center.equals(other.center);
    }

    @Override
    public final int hashCode() {
        // Built from the same two fields as equals, so equal keys always hash alike.
        return 31 * center.hashCode() + size;
    }
}
