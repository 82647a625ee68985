/*
 * Tile data holder whose key fixes its identity and origin; its content lists start empty and are
 * replaced once data arrives.
 */
package tiles;

import geo.IntPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * One map tile: its roads (PathSegment), areas (AreaPath) and labels (Label). A placeholder sits
 * in the level's store while it loads and is drawn empty, so the lists are never null.
 */
public final class Tile {

    public final TileKey key;
    public final IntPoint origin;
    public List segments = new ArrayList();
    public List areas = new ArrayList();
    public List labels = new ArrayList();
    /**
     * One flag per side of the tile: plus and minus X, plus and minus Y.
     */
    public boolean joinedPlusX, joinedMinusX, joinedPlusY, joinedMinusY;

    public Tile(TileKey key) {
        this.key = key;
        // origin is the key's own center object.
        this.origin = key.center;
    }
}
