/*
 * Runs map jobs against a routing server over HTTP: tile fetches through a MapViewport's
 * requestTiles, and a tap on the destination-picking activity that asks the server for an address.
 * Network work finishes off the main thread. waitFor therefore polls its condition while draining
 * the paused main looper, so that results posted back are delivered. The server URL is read from
 * the default SharedPreferences, which the first test sets to an unreachable port and then
 * removes.
 */
package map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;

import app.map.DataCache;
import app.map.TileLevels;
import app.map.MapSurfaceView;
import app.map.MapViewport;
import app.map.types.AreaType;
import app.route.LatLngMercator;
import app.server.RoutingServerClient;

import batch.RenderBatch;

import com.pribeza.egerut.R;
import com.pribeza.egerut.map.MapComponent;
import com.pribeza.egerut.ui.DestinationTapActivity_;

import state.MapStateHolder;

import coords.CoordinateConverter;

import geo.LatLng;

import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import mapdata.AreaPath;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tiles.PathSegment;
import tiles.Road;
import tiles.Tile;

/** Jobs that talk to the stand-in server on 127.0.0.1:9090 (stubs/run-server). */
@RunWith(RobolectricTestRunner.class)
public class MapServerTest {

    /**
     * Up to 400 rounds of a 50 ms sleep, about 20 s, each followed by draining the main looper so
     * posted callbacks run. The final assert fails the test if the condition never came true.
     */
    static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Builds a viewport with no surface, centred on 47.9, 20.37 at 400x800 px and map size 2000,
     * so its tiles come from the level that getCache(2000) returns.
     */
    static MapViewport viewport() {
        MapViewport viewport = new MapViewport(new MapStateHolder());
        viewport.setCenter(CoordinateConverter.toIntPoint(new LatLng(47.9, 20.37)), false);
        viewport.setViewSize(400, 800, false);
        viewport.setMapSize(2000, false);
        return viewport;
    }

    @Test
    public void tilesThatFailAreAskedForAgainLater() throws Exception {
        MapViewport viewport = viewport();
        DataCache level = TileLevels.instance.getCache(2000);
        level.reset();
        Object key = level.tilesFor(viewport.getSnapshot().getVisibleBounds()).get(0);
        Map store = (Map) level.store;
        // nothing listens on port 1 of this machine
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putString(RoutingServerClient.SERVER_URL_KEY, "http://127.0.0.1:1/").commit();
        viewport.requestTiles();
        // A failed fetch removes its key from the store instead of leaving a placeholder, which
        // lets the next requestTiles ask for it again.
        waitFor(() -> !store.containsKey(key));
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .remove(RoutingServerClient.SERVER_URL_KEY).commit();
        viewport.requestTiles();
        // Success is the tile object being present with key state 2, the same state the next test
        // waits for on every tile.
        waitFor(() -> store.get(key) != null && ((Tile) store.get(key)).key.state == 2);
    }

    @Test
    public void tilesLoadJoinedAcrossTileEdgesAndTheLevelIsRedrawn() throws Exception {
        MapViewport viewport = viewport();
        DataCache level = TileLevels.instance.getCache(2000);
        level.reset();
        // A batch is planted so that the test can see the completed loads discard it; it is null
        // after the final idle.
        level.batch = new RenderBatch(null, null, null, null, 5);
        viewport.requestTiles();
        List keys = level.tilesFor(viewport.getSnapshot().getVisibleBounds());
        Map store = (Map) level.store;
        waitFor(() -> keys.stream().allMatch(k -> store.get(k) != null && ((Tile) store.get(k)).key.state == 2));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(level.batch);

        // a road crossing a tile edge is one route in both tiles, with the edge point once
        IdentityHashMap<Road, Tile> seen = new IdentityHashMap<>();
        Road joined = null;
        for (Object key : keys) {
            Tile tile = (Tile) store.get(key);
            for (Object segment : tile.segments) {
                Road route = ((PathSegment) segment).route;
                Tile other = seen.put(route, tile);
                // A road seen earlier in a different tile is the joined one.
                if (other != null && other != tile) joined = route;
            }
        }
        assertNotNull(joined);
        // settlement bounds are the server's own: the map gets no ground to paint for them
        for (Object key : keys) {
            for (Object area : ((Tile) store.get(key)).areas) {
                assertNotEquals(AreaType.SETTLEMENT, ((AreaPath) area).type);
            }
        }
        // Consecutive points must differ, so the point on the tile edge appears once in the joined
        // road rather than once from each tile.
        for (int i = 1; i < joined.points.size(); i++) {
            assertTrue(!((LatLngMercator) joined.points.get(i)).isEqualTo((LatLngMercator) joined.points.get(i - 1)));
        }
    }

    @Test
    public void tapMovesThePinAndShowsTheAddressFromTheServer() throws Exception {
        // The flag is committed before the activity is built so that the activity starts with it
        // already set.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putBoolean("eula.accepted", true).commit();
        DestinationTapActivity_ activity = Robolectric.buildActivity(DestinationTapActivity_.class).setup().get();
        MapComponent map = activity.mapComponent;
        MapSurfaceView surface = (MapSurfaceView) map.getChildAt(0);
        // A 400x800 surface puts the view's middle at pixel (200, 400), where the tap lands.
        surface.surfaceCreated(MapComponentTest.holder(400, 800));
        try {
            map.viewport.setCenter(CoordinateConverter.toIntPoint(new LatLng(47.9, 20.3645)), true);
            long t = android.os.SystemClock.uptimeMillis();
            // A down and an up at the same point and time make a tap with no drag.
            map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 400, 0));
            map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 200, 400, 0));
            // the tap at the view's middle is the map centre, within float rounding
            assertEquals(map.viewport.center.x, activity.selectedPosition.x, 2);
            assertEquals(map.viewport.center.y, activity.selectedPosition.y, 2);
            assertEquals(activity.selectedPosition, activity.destinationMarker.getPosition());
            // The progress bar shows while the address request is outstanding, and the result
            // container becomes visible once the reply has been posted back.
            assertEquals(View.VISIBLE, activity.progressBar.getVisibility());

            waitFor(() -> activity.resultContainer.getVisibility() == View.VISIBLE);
            assertNotNull(activity.address);
            // The address text no longer equals the subtitle, which shows the server's address
            // replaced it.
            assertNotEquals(activity.subtitle, activity.addressText.getText().toString());
            assertTrue(activity.findViewById(R.id.buttonStartNavigation).isEnabled());
        } finally {
            // The surface is destroyed in finally so the renderer thread stops even when an assert
            // fails.
            surface.surfaceDestroyed(null);
        }
    }
}
