/*
 * Checks, without any view, the rules the map code depends on. Points convert between WGS84 and
 * integer Web Mercator metres with northing as x. TileKey equality and tile cover of a rect are
 * tested, as are the ordering and cut points of the tile levels and the bands of the AutoZoom
 * table.
 */
package map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.map.AutoZoom;
import app.map.DataCache;
import app.map.TileLevels;

import coords.CoordinateConverter;

import geo.IntPoint;
import geo.LatLng;
import geo.ViewRect;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tiles.TileKey;

/** The rules the map's jobs rest on: projection, tile keys, tile levels and the auto-zoom table. */
@RunWith(RobolectricTestRunner.class)
public class MapRulesTest {

    @Test
    public void projectionIsWebMercatorMetresWithNorthingFirstAndRoundTrips() {
        // At the equator a longitude just short of 180 reaches the Web Mercator half-circumference
        // of 20037508 m in y, and latitude 85.0511 (the projection's limit) gives about the same
        // in x.
        assertEquals(new IntPoint(0, 20037508), CoordinateConverter.toIntPoint(new LatLng(0, 179.99999999)));
        assertEquals(20037508, CoordinateConverter.toIntPoint(new LatLng(85.0511287798, 0)).x, 1);
        LatLng eger = new LatLng(47.9025, 20.3772);
        IntPoint p = CoordinateConverter.toIntPoint(eger);
        LatLng back = CoordinateConverter.toLatLng(p);
        // one map unit is under a metre here
        assertTrue(eger.distanceTo(back) < 1F);
        // Converting the round-tripped LatLng gives the identical IntPoint, so repeated
        // conversions do not drift.
        assertEquals(p, CoordinateConverter.toIntPoint(back));
    }

    @Test
    public void tileKeysCompareByPointAndSizeOnlyAndCoverTheRect() {
        TileKey a = new TileKey(new IntPoint(1000, 2000), 1000);
        TileKey b = new TileKey(new IntPoint(1000, 2000), 1000);
        // A key with a different state still equals the first key and has the same hash, so a
        // freshly built key finds a stored tile whatever its load state.
        b.state = 2;
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        assertFalse(a.equals(new TileKey(new IntPoint(1000, 2000), 4000)));

        DataCache level = TileLevels.instance.getCache(1000);
        List tiles = level.tilesFor(new ViewRect(new IntPoint(5500, 7500), 2000, 1000));
        // tile centres x 5000, 6000 and y 6000..9000 cover x 5000..6000 and y 6500..8500
        assertEquals(2 * 4, tiles.size());
        assertTrue(tiles.contains(new TileKey(new IntPoint(5000, 6000), 1000)));
        assertTrue(tiles.contains(new TileKey(new IntPoint(6000, 9000), 1000)));
        // a negative edge snaps down too: x from -6200 takes the tile at origin -7000
        tiles = level.tilesFor(new ViewRect(new IntPoint(-5700, 7500), 2000, 1000));
        assertTrue(tiles.contains(new TileKey(new IntPoint(-7000, 6000), 1000)));
    }

    @Test
    public void levelsCoverEveryMapSizeInAscendingTileSizes() {
        DataCache previous = null;
        // In 250-unit steps up to 800000, every map size must have a level, and each change of
        // level must multiply the tile size (tagKey) by exactly 4.
        for (int size = 250; size <= 800000; size += 250) {
            DataCache level = TileLevels.instance.getCache(size);
            assertNotNull("map size " + size, level);
            if (previous != null && level != previous) {
                assertEquals(previous.tagKey * 4, level.tagKey);
            }
            previous = level;
        }
        // The first boundary lies between 2000 and 2001: sizes up to 2000 use levels[0], and 2001
        // already uses levels[1].
        assertSame(TileLevels.instance.getCache(2000), TileLevels.instance.levels.get(0));
        assertSame(TileLevels.instance.getCache(2001), TileLevels.instance.levels.get(1));
    }

    @Test
    public void autoZoomFollowsSpeedBandsWithHysteresisAndDistanceThresholds() {
        // 50 km/h is level 2; at 62 km/h level 2 is kept, at 66 km/h level 3 is taken
        assertEquals(2, AutoZoom.levelFor(50F / 3.6F, 1));
        // The second argument is the current level. It gives the hysteresis: from level 2, 62 km/h
        // stays put while 66 km/h moves up.
        assertEquals(2, AutoZoom.levelFor(62F / 3.6F, 2));
        assertEquals(3, AutoZoom.levelFor(66F / 3.6F, 2));
        // From level 0, 130 km/h goes straight to level 4 rather than stepping through the levels
        // one by one.
        assertEquals(4, AutoZoom.levelFor(130F / 3.6F, 0));
        // closer levels show less map, and need less distance to the next manoeuvre
        assertTrue(AutoZoom.mapSize(1) < AutoZoom.mapSize(2) && AutoZoom.mapSize(3) < AutoZoom.mapSize(4));
        assertTrue(AutoZoom.minDistance(2) < AutoZoom.minDistance(3));
        // Level 1 needs no distance to the next manoeuvre.
        assertEquals(0F, AutoZoom.minDistance(1), 0F);
    }
}
