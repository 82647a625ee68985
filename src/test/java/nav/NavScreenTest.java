/*
 * Runs NavigationActivity_ under Robolectric against the shared NavigationManager and
 * LocationRequester singletons. Setup accepts the EULA preference, grants fine location, enables
 * GPS and installs a saved starting fix. Routes are then handed to the manager through
 * RouteCalculationTask.onPostExecute instead of a real calculation. Fixes are pushed through
 * onLocationUpdate or LocationTracker.dispatchFix, so the activity's panel, overlay and back
 * handling can be read from its views. Teardown restores the fix, resets routing and stops the
 * requester.
 */
package nav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import app.location.LocationFix;
import app.location.LocationProvider;
import app.location.LocationRequester;
import app.location.LocationTracker;
import app.navigation.NavigationManager;
import app.navigation.RouteCalculationTask;
import app.route.NavAction;
import app.route.Route;

import com.pribeza.egerut.R;
import com.pribeza.egerut.ui.NavigationActivity_;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The turn-by-turn screen: its panel, the routing intent, back, and power-saving dimming. */
@RunWith(RobolectricTestRunner.class)
public class NavScreenTest {

    /** The tracker's fix before the test, put back after it. */
    private LocationFix saved;

    private final Application app = RuntimeEnvironment.getApplication();
    private final NavigationManager nav = NavigationManager.INSTANCE;

    @Before
    public void acceptAndPermit() {
        saved = LocationTracker.INSTANCE.lastFix;
        // Preset before any activity is created in a test.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("eula.accepted", true).commit();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // A saved starting fix with accuracy 2000, as in the other navigation tests.
        LocationTracker.INSTANCE.lastFix = new LocationFix(LocationProvider.SAVED, 47.5, 19.0, 0, 0, 0, 2000, 0);
    }

    @After
    public void stop() {
        LocationTracker.INSTANCE.lastFix = saved;
        nav.resetRouting();
        LocationRequester.INSTANCE.setMode(2, app);
    }

    /** Hands a calculated route to the manager as the calculation task does. */
    private void calculated(Route route, double lat, double lon, float speed) {
        // Installed before the route is handed over; the panel distances below are measured from
        // this position.
        LocationTracker.INSTANCE.lastFix = new LocationFix(LocationProvider.GPS, lat, lon, 0, speed, 0, 5, 0);
        // Calls onPostExecute directly with the finished route, bypassing the background
        // calculation.
        new RouteCalculationTask(nav, false, false, 0, null, null, null).onPostExecute(route);
    }

    private static String text(NavigationActivity_ a, int id) {
        return ((android.widget.TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Native graphics mode is needed for draw to produce real pixels for the bitmap check.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void panelShowsRouteDataThenTheFinish() {
        NavigationActivity_ a = Robolectric.setupActivity(NavigationActivity_.class);
        // planning: the spinning image is shown and laid out
        a.showLoadingIndicator();
        // Idling lets the loading view be laid out before its text and button are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.no_route_loaded), text(a, R.id.textMessage));
        // the rotation button shows the starting mode's icon before any click
        assertEquals(R.drawable.ic_map_rotation_mode_heading_normal, shadowOf(
                ((android.widget.ImageView) a.findViewById(R.id.buttonRotationMode)).getDrawable()).getCreatedFromResId());

        calculated(NavFixtures.route(), 47.501, 19.0, 10.0F);
        // Child 3 of the info container is the route panel; child 0, shown at the finish, holds
        // the message text.
        assertEquals(3, a.infoContainer.getDisplayedChild());
        // the planning image, still animated, is no longer drawn on the panel
        Bitmap panel = Bitmap.createBitmap(a.infoContainer.getWidth(), a.infoContainer.getHeight(), Bitmap.Config.ARGB_8888);
        a.infoContainer.draw(new Canvas(panel));
        int[] pixels = new int[panel.getWidth() * panel.getHeight()];
        panel.getPixels(pixels, 0, panel.getWidth(), 0, 0, panel.getWidth(), panel.getHeight());
        assertTrue(Arrays.stream(pixels).noneMatch(p -> p == 0xFF03A9F4));
        assertEquals(app.getString(R.string.reach_destination), text(a, R.id.textNextStreet));
        // From 47.501 to the turn at 47.504 is about 334 m.
        assertEquals("334 m", text(a, R.id.textNextDistance));
        // 334 + 226 + 226 gives about 784 m to the destination.
        assertEquals("784", text(a, R.id.textRemainingDistance));
        assertEquals("0:01", text(a, R.id.textRemainingTime));
        assertEquals(R.drawable.navigation_action_right,
                shadowOf(a.navigationActionImage.getDrawable()).getCreatedFromResId());
        // dispatchFix reaches the tracker's listeners, so the speed view updates; a speed of 10 is
        // shown as 36, i.e. multiplied by 3.6.
        LocationTracker.dispatchFix(LocationTracker.INSTANCE, NavFixtures.gps(47.5015, 19.0, 0.0F));
        assertEquals("36", text(a, R.id.textSpeed));

        // A fix about 15 m before the end finishes navigation and switches the panel back to the
        // message.
        nav.onLocationUpdate(NavFixtures.gps(47.504, 19.0058, 90.0F));
        assertEquals(0, a.infoContainer.getDisplayedChild());
        assertEquals(app.getString(R.string.navigation_finished), text(a, R.id.textMessage));
    }

    @Test
    public void routingIntentRequestsTheRouteAndBackLeaves() {
        // The destination parameter holds lat,lon; the longitude is read back below.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("pribeza.navigation://route?destination=47.9,20.369"));
        NavigationActivity_ a = Robolectric.buildActivity(NavigationActivity_.class, intent).setup().get();
        // The intent alone starts a route request, leaving state 2 until a GPS fix arrives.
        assertEquals(2, nav.state);
        assertEquals(20.369, nav.destination.getPosition().longitude, 1e-9);
        assertEquals(1, LocationRequester.INSTANCE.mode);
        // Back while routing finishes the activity and stops location with mode 2.
        a.onBackPressed();
        assertTrue(a.isFinishing());
        assertEquals(2, LocationRequester.INSTANCE.mode);

        // Without a routing intent, back starts MainActivity_ instead.
        NavigationActivity_ plain = Robolectric.setupActivity(NavigationActivity_.class);
        plain.onBackPressed();
        assertEquals("com.pribeza.egerut.ui.MainActivity_",
                shadowOf(plain).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void dimsFarFromTheNextActionAtSpeedAndUndimsOnTap() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("powerSavingMode", "always").commit();
        NavigationActivity_ a = Robolectric.setupActivity(NavigationActivity_.class);
        // One segment of 0.05 degree of latitude, about 5.6 km, so the next action is far from the
        // fix at 47.501, which moves at speed 20.
        calculated(NavFixtures.route(NavFixtures.segment(1, NavAction.RIGHT, 47.50, 19.0, 47.55, 19.0)),
                47.501, 19.0, 20.0F);
        nav.onLocationUpdate(LocationTracker.INSTANCE.lastFix);
        // The condition has only just begun, so the overlay stays hidden.
        assertEquals(View.GONE, a.overlay.getVisibility());
        a.dimConditionSince -= 61000; // the condition has held for over a minute
        nav.onLocationUpdate(LocationTracker.INSTANCE.lastFix);
        assertEquals(View.VISIBLE, a.overlay.getVisibility());
        // A tap hides the overlay again.
        a.overlay.performClick();
        assertEquals(View.GONE, a.overlay.getVisibility());
    }
}
