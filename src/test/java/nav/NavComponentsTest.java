/*
 * Drives the app's background singletons under Robolectric and checks them through their public
 * fields. LocationRequester.setMode starts or stops the GPS listeners, the extra navigation
 * listeners and the service. LocationTracker turns simulated platform fixes into callbacks.
 * NightModeManager reacts to the colorScheme preference and to the sun at the tracker's last fix,
 * while SensorSignalListener and RouteStatCollector record fixes and timed route segments. Because
 * these instances are shared, each test saves the tracker's fix first. Teardown restores it and
 * switches the requester to mode 2, which the first test shows empties the listener lists.
 */
package nav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.preference.PreferenceManager;

import app.location.LocationCallback;
import app.location.LocationFix;
import app.location.LocationProvider;
import app.location.LocationRequester;
import app.location.LocationTracker;
import app.location.ProviderStatus;
import app.navigation.NavigationManager;
import app.nightmode.NightModeListener;
import app.nightmode.NightModeManager;
import app.route.LocationStat;
import app.route.Route;
import app.route.RouteStatDTO;
import app.sensor.tracking.RouteStatCollector;
import app.sensor.tracking.SensorSignalListener;

import com.pribeza.egerut.application.EgerutService_;

import config.AppConfig;

import dynamite.loader.DynamiteUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.ThreadPoolExecutor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLog;

/** The background components: start and stop, location tracking, night mode, route statistics. */
@RunWith(RobolectricTestRunner.class)
public class NavComponentsTest {

    /** The tracker's fix before the test, put back after it. */
    private LocationFix saved;

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Shadow of the platform location manager, used to enable providers, seed last-known fixes and
     * push simulated locations.
     */
    private final ShadowLocationManager locations = shadowOf(app.getSystemService(LocationManager.class));

    @Before
    public void save() {
        // Tests overwrite this shared field, so it is captured before each one.
        saved = LocationTracker.INSTANCE.lastFix;
    }

    @After
    public void stopAll() {
        LocationTracker.INSTANCE.lastFix = saved;
        // Mode 2 removes every listener a test may have started, as the first test asserts, so no
        // callbacks reach the next test.
        LocationRequester.INSTANCE.setMode(2, app);
    }

    /**
     * Builds a platform fix with a fixed speed of 12.5, stamped with the current time.
     */
    private static Location location(String provider, double lat, double lon) {
        Location l = new Location(provider);
        l.setLatitude(lat);
        l.setLongitude(lon);
        l.setSpeed(12.5F);
        l.setTime(System.currentTimeMillis());
        return l;
    }

    @Test
    public void requesterStartsEachComponentOnceAndRestarts() {
        // Mode 1 is set twice on purpose: the count below stays 3 rather than 6 only if a repeated
        // start adds nothing.
        LocationRequester.INSTANCE.setMode(1, app);
        LocationRequester.INSTANCE.setMode(1, app);
        // navigation, voice and statistics listen to GPS, once each
        assertEquals(3, LocationTracker.INSTANCE.gpsListeners.size());
        // the history recorder that the application registered
        assertFalse(LocationRequester.INSTANCE.extras.isEmpty());
        // Every extra listener held by the requester must also be registered with the navigation
        // manager.
        assertTrue(NavigationManager.INSTANCE.listeners.containsAll(LocationRequester.INSTANCE.extras));
        // Starting also launches the service, seen as the next service the shadow application
        // recorded.
        assertEquals(EgerutService_.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());

        // Stopping twice must be harmless and must leave both listener lists empty.
        LocationRequester.INSTANCE.setMode(2, app);
        LocationRequester.INSTANCE.setMode(2, app);
        assertTrue(LocationTracker.INSTANCE.gpsListeners.isEmpty());
        assertTrue(NavigationManager.INSTANCE.listeners.isEmpty());

        // A restart after a stop gives the same three GPS listeners, so stopping leaves nothing
        // that blocks a second start.
        LocationRequester.INSTANCE.setMode(1, app);
        assertEquals(3, LocationTracker.INSTANCE.gpsListeners.size());
    }

    @Test
    public void tracksGpsAndNetworkFixesWhenPermitted() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        // A network fix is seeded as last known, yet the assertions after start expect the saved
        // provider with accuracy 2000, so start does not take this fix as its first one.
        locations.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, location("network", 47.4, 19.1));
        LocationTracker tracker = LocationTracker.INSTANCE;
        tracker.start(app);
        assertEquals(LocationProvider.SAVED, tracker.lastFix.provider);
        assertEquals(2000.0F, tracker.lastFix.accuracy, 0.0F);

        List<String> events = new ArrayList<>();
        // The recorder appends each callback name plus its provider argument, giving strings such
        // as onLocationNETWORK.
        LocationCallback callback = NavFixtures.recorder(LocationCallback.class, events);
        tracker.addListener(callback, LocationProvider.GPS);
        tracker.addListener(callback, LocationProvider.NETWORK);
        // The network fix comes first and GPS second, so the event list shows the tracker
        // switching providers.
        locations.simulateLocation(location("network", 47.41, 19.1));
        locations.simulateLocation(location("gps", 47.42, 19.1));
        // Simulated fixes are delivered through the main looper, so it is idled before the events
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        // Each provider's first fix is preceded by onProviderReset, and onProviderSelected follows
        // the network fix before GPS arrives.
        assertEquals(Arrays.asList("onProviderReset", "onLocationNETWORK", "onProviderSelected",
                "onProviderReset", "onLocationGPS"), events);
        assertEquals(ProviderStatus.AVAILABLE, tracker.providerStatus.get(LocationProvider.GPS));
        // The last fix is the GPS one at 47.42, so the later GPS fix replaced the network one.
        assertEquals(47.42, tracker.lastFix.point.latitude, 0.0);
        tracker.stop(app);
    }

    @Test
    public void nightModeFollowsTheSchemeAndTheSun() {
        List<Integer> modes = new ArrayList<>();
        NightModeManager night = NightModeManager.INSTANCE;
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("colorScheme", "night").commit();
        night.start(app);
        // The listener is added after start, so only later changes are recorded; the daylight
        // switch below yields the single value 1.
        night.listeners.add((NightModeListener) modes::add);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("colorScheme", "daylight").commit();
        assertEquals(Collections.singletonList(1), modes);

        // automatic: day where the sun is at its highest now, night on the other side of the earth
        TimeZone zone = TimeZone.getDefault();
        // UTC makes the hour arithmetic below independent of the machine's zone.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        long now = System.currentTimeMillis();
        // Milliseconds since UTC midnight become hours, and each hour before noon is 15 degrees
        // east; at 09:00 UTC this gives (12 - 9) × 15 = 45.
        double noon = (12.0 - (now % 86400000L) / 3600000.0) * 15.0;
        // Brings the value into -180..180: 45 stays 45, and -150 (at 22:00) gives (390 % 360) -
        // 180 = -150.
        double longitude = (noon + 540.0) % 360.0 - 180.0;
        LocationTracker.INSTANCE.lastFix = NavFixtures.gps(0.0, longitude, 0.0F);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("colorScheme", "automatic").commit();
        // Where the sun is highest now, the manager reports 1, the same value the daylight switch
        // produced.
        assertEquals(1, night.nightMode);
        // Moves the fix 180 degrees around the earth, e.g. 45 becomes (405 % 360) - 180 = -135,
        // where it is midnight.
        LocationTracker.INSTANCE.lastFix = NavFixtures.gps(0.0, (longitude + 360.0) % 360.0 - 180.0, 0.0F);
        // Re-evaluation is triggered directly instead of waiting for the scheduled update; the
        // listener then receives 2.
        night.scheduleAutoUpdate();
        assertEquals(Arrays.asList(1, 2), modes);
        night.stop(app);
        // a zone half an hour from a whole hour moves sunset by that half hour
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        // The same point is computed under +05:30 here and +05:00 next, with the same argument 2,
        // so only the zone differs.
        Calendar halfHour = DynamiteUtils.computeSunTime(NavFixtures.gps(22.5, 88.3, 0.0F), 2);
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+05:00"));
        Calendar wholeHour = DynamiteUtils.computeSunTime(NavFixtures.gps(22.5, 88.3, 0.0F), 2);
        int minutes = halfHour.get(Calendar.HOUR_OF_DAY) * 60 + halfHour.get(Calendar.MINUTE)
                - wholeHour.get(Calendar.HOUR_OF_DAY) * 60 - wholeHour.get(Calendar.MINUTE);
        // Adding 1440 before the modulo keeps a difference that wraps past midnight positive, e.g.
        // -1410 becomes 30; the delta of 1 allows a minute of rounding.
        assertEquals(30, (minutes + 1440) % 1440, 1);
        TimeZone.setDefault(zone);
    }

    @Test
    public void signalListenerKeepsARecordOfEachFix() {
        SensorSignalListener listener = new SensorSignalListener();
        listener.start(app);
        listener.onLocation(NavFixtures.gps(47.5, 19.0, 90.5F), LocationProvider.GPS);
        LocationStat stat = (LocationStat) listener.locationStats.get(0);
        assertEquals(47.5, stat.lat, 0.0);
        // The bearing 90.5 is stored as the whole number 90.
        assertEquals(90, stat.bearing);
    }

    @Test
    public void statisticsRecordEachTimedSegmentAndSendThem() throws InterruptedException {
        RouteStatCollector collector = new RouteStatCollector();
        collector.start(app);
        Route route = NavFixtures.route();
        // Route id 7 from the fixtures becomes the collector's session id checked below.
        collector.onRouteCalculated(route, false);
        route.segmentIndex = 1;
        collector.onRouteAdvanced(route, 1); // starts the timer only
        assertTrue(collector.pendingItems.isEmpty());
        route.segmentIndex = 2;
        // Moving from segment 1 to segment 2 closes the timed segment 1, whose fixture edge is 12
        // and whose estimated cost is 30.
        collector.onRouteAdvanced(route, 1);
        RouteStatDTO stat = (RouteStatDTO) collector.pendingItems.get(0);
        assertEquals(12, stat.edgeId);
        assertEquals(30.0, stat.costEstimated, 0.0);
        // The expected value of the set-fields bitfield, compared as is.
        assertEquals(0x1F, stat.setFieldsBitfield);
        assertEquals(7, collector.sessionId);
        // the batch is written out in the background through the client to the stand-in server
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("userId", 1).commit();
        ThreadPoolExecutor background = (ThreadPoolExecutor) AppConfig.INSTANCE.executor;
        // Baseline of finished tasks, so the wait below can tell when the send has run.
        long finished = background.getCompletedTaskCount();
        collector.onRouteCleared();
        // Clearing empties the pending list at once, before the background work finishes.
        assertTrue(collector.pendingItems.isEmpty());
        // Waits at most 100 × 50 ms = 5 s for a new completed task with none still active; after
        // that limit the log check runs anyway.
        for (int i = 0; i < 100 && (background.getCompletedTaskCount() == finished || background.getActiveCount() > 0); i++) {
            Thread.sleep(50);
        }
        // a batch that does not reach the server is logged as not sent
        assertTrue(ShadowLog.getLogsForTag("RouteStatCollector").isEmpty());
        collector.stop(app);
    }
}
