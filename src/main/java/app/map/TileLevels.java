/*
 * Builds the five tile levels once and picks the level whose map-size range covers a given size.
 * The loop gives tile sizes 1000, 4000, 16000, 64000 and 256000, with ranges 250–2000, 2001–8000,
 * 8001–32000, 32001–128000 and 128001–800000.
 */
package app.map;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import store.WeightedLruMap;

/**
 * The tile levels shared by every map, and the maps to tell when tiles arrive. Each level's tiles
 * are four times wider than the previous level's; together the levels cover every map size from
 * 250 to 800000.
 */
public final class TileLevels {

    public static final TileLevels instance = new TileLevels();

    /** the DataCache levels, ascending map-size ranges */
    public final List levels = new ArrayList();
    public final ArrayList listeners = new ArrayList();
    // The render thread may be the first to touch this class, so the handler names its looper.
    public final Handler handler = new Handler(Looper.getMainLooper());

    private TileLevels() {
        int minSpan = 250;
        for (int tileSize = 1000; tileSize <= 256000; tileSize *= 4) {
            // Each level covers map sizes up to twice its tile size; the last level is stretched
            // to 800000 so that the top of the whole range is covered.
            int maxSpan = tileSize == 256000 ? 800000 : tileSize * 2;
            levels.add(new DataCache(tileSize, minSpan, maxSpan, new WeightedLruMap(300000, new SizeComparator())));
            // The next range starts one past this one, so the ranges neither overlap nor leave
            // gaps.
            minSpan = maxSpan + 1;
        }
    }

    /** @return the level whose map-size range holds the size */
    public final DataCache getCache(int mapSize) {
        for (Object level : levels) {
            DataCache cache = (DataCache) level;
            if (mapSize >= cache.minSdk && mapSize <= cache.maxSdk) return cache;
        }
        // Sizes below 250 or above 800000 give null.
        return null;
    }

    /** Forgets every tile, so that all are fetched again (a new server data version). */
    public final void reset() {
        for (Object level : levels) ((DataCache) level).reset();
    }
}
