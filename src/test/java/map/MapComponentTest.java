/*
 * Runs MapComponent inside an inflated layout and calls surfaceCreated on its MapSurfaceView with
 * a fake holder, so the renderer thread and listener registrations start as they would on a
 * device. NavigationManager and LocationTracker are singletons shared by every test. setUp puts
 * them in a known state, and tearDown destroys the surface and resets the route and provider. Each
 * test drives the component through listener callbacks, clicks, touch events and preference
 * commits. It then advances the paused main looper with idle so that animations and posted work
 * complete before the asserts.
 */
package map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;

import app.location.LocationFix;
import app.location.LocationProvider;
import app.location.LocationTracker;
import app.map.DataCache;
import app.map.TileLevels;
import app.map.MapMode;
import app.map.MapSurfaceView;
import app.map.RotationMode;
import app.map.ViewTransform;
import app.map.ZoomMode;
import app.map.ThemedMapStyle;
import app.navigation.NavigationManager;
import app.nightmode.NightModeManager;
import app.route.LatLngWgs84;
import app.route.NavAction;
import app.route.Route;
import app.route.RouteDto;
import app.route.RouteSegment;

import com.pribeza.egerut.R;
import com.pribeza.egerut.map.MapComponent;
import com.pribeza.egerut.map.MapMarker;

import coords.CoordinateConverter;

import geo.IntPoint;
import geo.LatLng;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tiles.Tile;
import tiles.TileKey;

/** The map component in a layout, with its surface created as the platform would. */
@RunWith(RobolectricTestRunner.class)
public class MapComponentTest {

    /**
     * The component under test, taken from the inflated layout by id.
     */
    MapComponent map;
    /**
     * The component's first child; tests and tearDown call its surface callbacks directly.
     */
    MapSurfaceView surface;

    /**
     * A dynamic proxy answers getSurfaceFrame with a width by height rect and returns null for
     * every other method. That null only works for methods with object or void returns, because a
     * primitive return would throw when the proxy unboxes it.
     */
    static SurfaceHolder holder(int width, int height) {
        return (SurfaceHolder) Proxy.newProxyInstance(MapComponentTest.class.getClassLoader(),
            new Class[] {SurfaceHolder.class},
            (proxy, method, args) -> method.getName().equals("getSurfaceFrame") ? new Rect(0, 0, width, height) : null);
    }

    /**
     * Builds a GPS fix heading 90 degrees (east) with accuracy 8, stamped with the current time.
     * Later asserts rely on both values: the marker angle and the circle radius.
     */
    static LocationFix gps(LatLng p, float speed) {
        return new LocationFix(LocationProvider.GPS, p.latitude, p.longitude, 0, speed, 90F, 8F, System.currentTimeMillis());
    }

    /**
     * Advances the paused main looper's clock by ms and runs every message that falls due within
     * it, including animation frames.
     */
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Before
    public void setUp() {
        // the start state of the shared managers: no route, no fix yet but the coarse default
        NavigationManager.INSTANCE.route = null;
        NavigationManager.INSTANCE.state = 1;
        // This fix is the coarse starting position that surfaceCreated centres on. Its 100000
        // accuracy selects the 2000 start size asserted in the first test.
        LocationTracker.INSTANCE.lastFix = new LocationFix(LocationProvider.DEFAULT, 47.5, 19.047, 0, 0F, 0F, 100000F, 0L);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View root = LayoutInflater.from(activity).inflate(R.layout.activity_destination_tap, null);
        activity.setContentView(root);
        map = root.findViewById(R.id.map);
        surface = (MapSurfaceView) map.getChildAt(0);
        // The 400x800 frame becomes the viewport's pixel size. The tearDown call to
        // surfaceDestroyed expects this created surface.
        surface.surfaceCreated(holder(400, 800));
    }

    @After
    public void tearDown() {
        surface.surfaceDestroyed(null);
        NavigationManager.INSTANCE.route = null;
        LocationTracker.INSTANCE.currentProvider = LocationProvider.DEFAULT;
    }

    @Test
    public void surfaceCreationRegistersCentresOnPositionAndStartsDrawing() {
        assertTrue(NavigationManager.INSTANCE.listeners.contains(map));
        assertTrue(LocationTracker.INSTANCE.listeners.contains(map));
        assertTrue(TileLevels.instance.listeners.contains(map));
        assertTrue(NightModeManager.INSTANCE.listeners.contains(map));
        assertEquals(CoordinateConverter.toIntPoint(LocationTracker.INSTANCE.lastFix.point), map.viewport.center);
        // the default fix is 100 km coarse: the widest start size
        assertEquals(2000, map.viewport.getMapSize());
        assertTrue(map.renderer.thread.isAlive());
        // the tiles in view were asked for
        DataCache level = TileLevels.instance.getCache(2000);
        // Only the key's presence is checked: the request for the first visible tile has put an
        // entry in the level store, whether or not it has loaded yet.
        assertTrue(((Map) level.store).containsKey(
            level.tilesFor(map.viewport.getSnapshot().getVisibleBounds()).get(0)));
        // The thread is kept before destruction so that its liveness can be checked after
        // surfaceDestroyed has run.
        Thread thread = map.renderer.thread;
        surface.surfaceDestroyed(null);
        assertFalse(thread.isAlive());
        assertFalse(TileLevels.instance.listeners.contains(map));
        // The surface is created again so that tearDown has a live surface to destroy.
        surface.surfaceCreated(holder(400, 800));
    }

    @Test
    public void markersFollowTheFrameWithIconByProvider() {
        LatLng p = new LatLng(47.9, 20.37);
        map.onLocation(gps(p, 0F), LocationProvider.GPS);
        ViewTransform frame = map.viewport.getSnapshot();
        // postUpdate hands the snapshot to the surface view, and idle(50) lets the posted update
        // run so the markers are placed for exactly that frame.
        surface.postUpdate(frame);
        idle(50);
        IntPoint position = CoordinateConverter.toIntPoint(p);
        assertEquals(position, map.locationMarker.getPosition());
        assertEquals(position, map.accuracyCircle.center);
        // assertSame checks that the overlay holds the very snapshot object that was posted, not
        // an equal copy.
        assertSame(frame, map.overlayLayout.projection);
        // The radius is the fix's 8F accuracy from gps().
        assertEquals(8F, map.accuracyCircle.radius, 0F);
        // the tracker tells of a switch to the network before it makes it, and of one to GPS after
        LocationTracker.INSTANCE.currentProvider = LocationProvider.SAVED;
        map.onProviderReset();
        assertEquals(R.drawable.map_location_network, shadowOf(map.locationMarker.getDrawable()).getCreatedFromResId());
        LocationTracker.INSTANCE.currentProvider = LocationProvider.GPS;
        map.onProviderReset();
        assertEquals(R.drawable.map_location_gps, shadowOf(map.locationMarker.getDrawable()).getCreatedFromResId());
        // navigating on GPS hides the accuracy circle
        map.setMapMode(MapMode.NAVIGATING);
        assertFalse(map.accuracyCircle.visible);
    }

    @Test
    public void buttonsZoomFollowAndRotate() {
        // One zoom-in step halves the start size of 2000 to 1000; the 600 ms idle lets the zoom
        // animation finish.
        map.zoomInButton.performClick();
        idle(600);
        assertEquals(1000, map.viewport.getMapSize());
        // The size is set without animation, so one zoom-out step reaches 800000. The button
        // states show that this is the top size.
        map.setMapSize(400000, false);
        map.zoomOutButton.performClick();
        idle(600);
        assertEquals(800000, map.viewport.getMapSize());
        assertFalse(map.zoomOutButton.isEnabled());
        assertTrue(map.zoomInButton.isEnabled());

        // A bare MapMarker serves as the rotation button; each click moves the component to the
        // next rotation mode.
        MapMarker compass = new MapMarker(map.getContext());
        map.setRotationModeButton(compass);
        LocationTracker.INSTANCE.lastFix = gps(new LatLng(47.9, 20.37), 0F);  // heading east
        compass.performClick();
        assertEquals(RotationMode.FIX, map.getRotationMode());
        // the new mode applies at once: the marker turns to the heading and the map does not
        assertEquals(90F, map.locationMarker.getRotationAngle(), 0F);
        assertEquals(0F, map.viewport.rotation, 0F);
        compass.performClick();
        assertEquals(RotationMode.HEADING, map.getRotationMode());
        assertNull(map.locationMarker.getRotationAngle());
        assertEquals(270F, map.viewport.rotation, 0F);

        // following goes to the position at once, even with no zoom to animate
        map.defaultZoomMode = ZoomMode.MANUAL;
        // With manual zoom already at 1000 there is no zoom change to animate, so any move must
        // come from following itself.
        map.setMapSize(1000, false);
        map.onLocation(gps(new LatLng(47.9, 20.37), 0F), LocationProvider.GPS);
        map.followModeButton.performClick();
        IntPoint position = CoordinateConverter.toIntPoint(new LatLng(47.9, 20.37));
        // The centre's northing must lie within one map size of the fix, which shows that the view
        // jumped to the position without an idle.
        assertTrue(Math.abs(map.viewport.center.x - position.x) < map.viewport.getMapSize());
        assertEquals(MapMode.NAVIGATING, map.getMapMode());
        assertEquals(View.GONE, map.followModeButton.getVisibility());
        assertEquals(View.GONE, map.zoomControls.getVisibility());
    }

    @Test
    public void dragPansAndTheFlingGoesOnTheSameWay() {
        // The finger goes down at y 600 and moves up to 500, 400 and 300, 20 ms apart. The looper
        // clock moves between events, so the drag has a velocity that the fling can pick up.
        long t = SystemClock.uptimeMillis();
        int x0 = map.viewport.center.x;
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 600, 0));
        for (int y = 500; y >= 300; y -= 100) {
            idle(20);
            map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 200, y, 0));
        }
        int dragged = map.viewport.center.x;
        // the finger went up, so the view moved south
        assertTrue(dragged < x0);
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 200, 300, 0));
        // Lifting the finger after a fast move starts a fling animation on the vertical axis.
        assertNotNull(map.flingAnimationY);
        idle(2000);
        // After 2 s the fling has moved the centre further in the drag's direction, then finished
        // and cleared its field.
        assertTrue(map.viewport.center.x < dragged);
        assertNull(map.flingAnimationY);
    }

    @Test
    public void autoZoomFollowsSpeedWhileNavigating() {
        // Entering NAVIGATING with the default zoom preference switches the zoom to AUTOMATIC.
        map.setMapMode(MapMode.NAVIGATING);
        assertEquals(ZoomMode.AUTOMATIC, map.getZoomMode());
        // 25 m/s is 90 km/h, which gives a map size of 4000 once the 1 s zoom animation has run;
        // the later 4 m/s (14.4 km/h) gives 500.
        map.onLocation(gps(new LatLng(47.9, 20.37), 25F), LocationProvider.GPS);
        idle(1000);
        assertEquals(4000, map.viewport.getMapSize());
        map.onLocation(gps(new LatLng(47.9, 20.37), 4F), LocationProvider.GPS);
        idle(1000);
        assertEquals(500, map.viewport.getMapSize());
    }

    @Test
    public void routeShowsTheDestinationAndProgressMovesThePosition() {
        // Builds a one-segment route ending in ARRIVAL, with three waypoints due east along
        // latitude 47.9. The destination marker must sit on the last waypoint, 20.380.
        RouteDto dto = new RouteDto();
        dto.routeId = 1;
        dto.routeSegments = new ArrayList();
        RouteSegment segment = new RouteSegment();
        segment.navigationActionType = NavAction.ARRIVAL;
        segment.costEstimated = 30.0;
        segment.streetName = "Dobó tér";
        segment.waypoints = new ArrayList();
        for (double lon : new double[] {20.370, 20.375, 20.380}) {
            LatLngWgs84 w = new LatLngWgs84();
            w.lat = 47.9;
            w.lon = lon;
            segment.waypoints.add(w);
        }
        dto.routeSegments.add(segment);
        Route route = new Route(dto);
        NavigationManager.INSTANCE.route = route;
        map.onRouteCalculated(route, false);
        assertEquals(View.VISIBLE, map.destinationMarker.getVisibility());
        assertEquals(CoordinateConverter.toIntPoint(new LatLng(47.9, 20.380)), map.destinationMarker.getPosition());

        map.setMapMode(MapMode.NAVIGATING);
        // The snapped point lies between waypoints 0 and 1, at index 1. While navigating, progress
        // moves the viewport anchor there once the 1.1 s animation has run.
        route.snappedPoint = new LatLng(47.9, 20.372);
        route.pointIndex = 1;
        map.onRouteProgress(route);
        idle(1100);
        assertEquals(CoordinateConverter.toIntPoint(route.snappedPoint), map.viewport.anchor);

        map.onRouteCleared();
        assertEquals(View.GONE, map.destinationMarker.getVisibility());
    }

    @Test
    public void nightModeAndPreferencesRestyleAndRefetch() {
        // The callback restyles the renderer before the call returns, so no idle is needed before
        // the asserts.
        map.onNightModeChanged(2);
        assertEquals(1, ((ThemedMapStyle) map.renderer.style).level);
        assertNotNull(map.renderer.background);

        // commit fires the preference listener at once, so defaultZoomMode has already changed by
        // the next line.
        PreferenceManager.getDefaultSharedPreferences(map.getContext()).edit()
            .putBoolean("map.autoZoom.enabled", false).commit();
        assertEquals(ZoomMode.MANUAL, map.defaultZoomMode);

        DataCache level = TileLevels.instance.getCache(2000);
        // A tile is planted at the origin key of the 2000 level; a change of serverVersion must
        // empty that store so tiles are fetched again.
        TileKey key = new TileKey(new IntPoint(0, 0), level.tagKey);
        ((Map) level.store).put(key, new Tile(key));
        PreferenceManager.getDefaultSharedPreferences(map.getContext()).edit()
            .putString("serverVersion", "2").commit();
        assertFalse(((Map) level.store).containsKey(key));
    }
}
