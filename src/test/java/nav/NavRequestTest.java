/*
 * Exercises NavigationManager.requestRoute end to end with a real route calculation, driven
 * through the main looper. Setup makes AsyncTask work run inline, enables GPS, starts the
 * requester in mode 1, installs a saved fix and registers a recorder. Each test then feeds GPS
 * fixes or advances the looper clock, and checks the manager's state number and callback sequence.
 * Teardown restores the fix, stops the requester and restores AsyncTask's executor.
 */
package nav;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.preference.PreferenceManager;

import app.location.LocationFix;
import app.location.LocationProvider;
import app.location.LocationRequester;
import app.location.LocationTracker;
import app.navigation.NavigationManager;

import com.pribeza.egerut.model.Address;

import geo.LatLng;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Route requests against the stand-in server on 127.0.0.1:9090 (its village of Almásfalva). */
@RunWith(RobolectricTestRunner.class)
public class NavRequestTest {

    /** The tracker's fix before the test, put back after it. */
    private LocationFix saved;

    private final Application app = RuntimeEnvironment.getApplication();
    private final NavigationManager nav = NavigationManager.INSTANCE;
    private final List<String> events = new ArrayList<>();
    private final ShadowLocationManager locations = shadowOf(app.getSystemService(LocationManager.class));

    @Before
    public void start() {
        saved = LocationTracker.INSTANCE.lastFix;
        // Route calculation tasks run synchronously on the calling thread, so their results are
        // visible as soon as the triggering call returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        LocationRequester.INSTANCE.setMode(1, app);
        // A saved fix with accuracy 2000; the first test shows the manager waits in state 2 while
        // only this fix is known.
        LocationTracker.INSTANCE.lastFix = new LocationFix(LocationProvider.SAVED, 47.9, 20.36, 0, 0, 0, 2000, 0);
        // The recorder is not removed in teardown; mode 2 empties NavigationManager.listeners, as
        // NavComponentsTest asserts.
        nav.listeners.add(NavFixtures.recorder(events));
    }

    @After
    public void stop() {
        LocationTracker.INSTANCE.lastFix = saved;
        LocationRequester.INSTANCE.setMode(2, app);
        ShadowPausedAsyncTask.reset();
    }

    /**
     * Bearing 90 and speed 10 are set, and the main looper is idled so the fix is delivered before
     * the method returns.
     */
    private void gps(double lat, double lon) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lon);
        l.setBearing(90.0F);
        l.setSpeed(10.0F);
        locations.simulateLocation(l);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void calculatesOnTheFirstGpsFix() {
        nav.requestRoute(new Address(new LatLng(47.9, 20.3688)));
        // Only the saved fix is known, so calculation waits in state 2.
        assertEquals(2, nav.state);
        // The first GPS fix starts the calculation, which finishes inline and leaves state 4.
        gps(47.9, 20.3605);
        assertEquals(4, nav.state);
        assertEquals(Arrays.asList("onDestinationSet", "onRecalculating", "onRouteProgress", "onRouteCalculated"),
                events);
        // The route's last segment carries 27, the action type NavRouteTest expects at the
        // arrival.
        assertEquals(27, nav.route.segments.get(nav.route.segments.size() - 1).actionType);
    }

    @Test
    public void failedCalculationIsRetriedAfterThreeSeconds() {
        // With a GPS fix already present, requestRoute calculates at once without waiting.
        LocationTracker.INSTANCE.lastFix = NavFixtures.gps(47.9, 20.3605, 90.0F);
        // A destination at 10,10 makes the calculation fail.
        nav.requestRoute(new Address(new LatLng(10.0, 10.0)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("onDestinationSet", "onRecalculating"), events);
        // Advancing the clock by 3 s fires the retry, which adds one more onRecalculating.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(Arrays.asList("onDestinationSet", "onRecalculating", "onRecalculating"), events);
    }

    @Test
    public void autoUpdateRecalculatesEveryTenMinutes() {
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("routingPreference.autoupdateRoute", true).commit();
        // while idle there is nothing to update
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        // State 1 is idle: the ten-minute timer does nothing without a route.
        assertEquals(1, nav.state);
        LocationTracker.INSTANCE.lastFix = NavFixtures.gps(47.9, 20.3605, 90.0F);
        nav.requestRoute(new Address(new LatLng(47.9, 20.3688)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, nav.state);
        // Ten more minutes trigger a second calculation, and the state is 4 again afterwards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        assertEquals(2, Collections.frequency(events, "onRouteCalculated"));
        assertEquals(4, nav.state);
    }
}
