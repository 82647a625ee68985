/*
 * Robolectric tests for what happens at start-up and on the main screen. They cover the database
 * and default preferences set up when the application is created, moving old preference files into
 * the default preferences, and the licence, GPS and permission gates. They also cover the main
 * menu buttons, exit confirmation and the offline banner. Each test sets only the gates it needs
 * through UiFixtures, then starts MainActivity_. It answers dialogs by clicking their buttons and
 * idles the main looper so that posted reactions run. LocationRequester.INSTANCE.mode shows the
 * result: 2 while a gate is blocking or after the screen closes, 1 once every gate is passed.
 * tearDown resets the shared singletons so that each test begins from a fresh application.
 */
package ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.pribeza.egerut.R;
import com.pribeza.egerut.application.EgerutApplication_;
import com.pribeza.egerut.ui.DestinationTypeActivity_;
import com.pribeza.egerut.ui.MainActivity_;
import com.pribeza.egerut.ui.SettingsActivity_;

import files.FileUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import app.location.LocationRequester;
import app.navigation.NavigationManager;
import app.ui.AddressHistoryRecorder;

/** Application start, licence, GPS and permission gates, main menu, exit, offline banner. */
@RunWith(RobolectricTestRunner.class)
public class UiStartTest {

    @After
    public void tearDown() {
        // Drops the recorder, the helpers and the routing state left by this test.
        UiFixtures.reset();
    }

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(UiFixtures.app());
    }

    @Test
    public void applicationOpensDatabaseAndSetsDefaults() throws Exception {
        // Creating the application has already built the recorder with four DAOs and registered it
        // in LocationRequester.INSTANCE.extras.
        AddressHistoryRecorder recorder = AddressHistoryRecorder.instance;
        assertNotNull(recorder.historyDao);
        assertNotNull(recorder.addressDao);
        assertNotNull(recorder.settlementDao);
        assertNotNull(recorder.streetDao);
        assertTrue(LocationRequester.INSTANCE.extras.contains(recorder));
        // A new install gets preferences version 2 and the "fastest" routing type, and the licence
        // is not yet accepted.
        assertEquals(2, prefs().getInt("preferences_version", 0));
        assertEquals("fastest", prefs().getString("routingType", null));
        assertFalse(prefs().contains("eula.accepted"));
        // Querying the history table shows that it exists; countOf throws otherwise.
        recorder.historyDao.countOf();
    }

    @Test
    public void legacyFilesMigrateToVersionTwo() {
        Context app = UiFixtures.app();
        // Writes the old separate "eula" and "preferences" files. Removing preferences_version
        // makes onCreate treat the preferences as not yet migrated.
        app.getSharedPreferences("eula", 0).edit().putBoolean("eula.accepted", true).commit();
        app.getSharedPreferences("preferences", 0).edit().putInt("userId", 42).commit();
        prefs().edit().remove("preferences_version").commit();
        // The old file must exist beforehand, or the later check that it is gone would prove
        // nothing.
        assertTrue(FileUtils.getFile(app, "eula").exists());

        ((EgerutApplication_) app).onCreate();

        // Migration copies the old values into the default preferences and then deletes both old
        // files.
        assertTrue(prefs().getBoolean("eula.accepted", false));
        assertEquals(42, prefs().getInt("userId", -1));
        assertFalse(FileUtils.getFile(app, "eula").exists());
        assertFalse(FileUtils.getFile(app, "preferences").exists());
    }

    @Test
    public void newerPreferencesAreCleared() {
        // Version 3 is newer than the app understands, so onCreate clears every preference and
        // writes version 2 again.
        prefs().edit().putInt("preferences_version", 3).putBoolean("eula.accepted", true).commit();
        ((EgerutApplication_) UiFixtures.app()).onCreate();
        assertFalse(prefs().contains("eula.accepted"));
        assertEquals(2, prefs().getInt("preferences_version", 0));
    }

    @Test
    public void licenceAcceptedInTheDialogOpensTheApp() {
        // GPS and permission are ready but the licence is not, so only the licence dialog appears,
        // and the mode stays 2 while it is open.
        UiFixtures.gpsAndPermission();
        MainActivity_ main = UiFixtures.start(MainActivity_.class, null);
        AlertDialog licence = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(licence.isShowing());
        assertEquals(main.getString(R.string.eula_title), shadowOf(licence).getTitle().toString());
        assertEquals(2, LocationRequester.INSTANCE.mode);

        // Accepting stores eula.accepted, and once the looper has run, the mode becomes 1 and the
        // screen stays open.
        licence.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(prefs().getBoolean("eula.accepted", false));
        assertEquals(1, LocationRequester.INSTANCE.mode);
        assertFalse(main.isFinishing());
    }

    @Test
    public void licenceQuitOrCancelClosesTheScreen() {
        // Quitting finishes the screen without storing acceptance.
        MainActivity_ main = UiFixtures.start(MainActivity_.class, null);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(main.isFinishing());
        assertFalse(prefs().getBoolean("eula.accepted", false));

        // A second screen checks that dismissing the dialog by cancel also finishes it.
        MainActivity_ again = UiFixtures.start(MainActivity_.class, null);
        ShadowAlertDialog.getLatestDialog().cancel();
        ShadowLooper.idleMainLooper();
        assertTrue(again.isFinishing());
        assertEquals(2, LocationRequester.INSTANCE.mode);
    }

    @Test
    public void gpsGateOpensLocationSettings() {
        UiFixtures.acceptLicence();
        // The licence is accepted but GPS is off, so the GPS dialog is the gate shown.
        shadowOf((LocationManager) UiFixtures.app().getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled("gps", false);
        MainActivity_ main = UiFixtures.start(MainActivity_.class, null);
        AlertDialog gps = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(main.getString(R.string.error_gps_disabled), ((TextView) gps.findViewById(android.R.id.message)).getText().toString());
        // Its positive button opens the system location source settings, and the mode stays 2.
        gps.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", UiFixtures.nextStarted(main).getAction());
        assertEquals(2, LocationRequester.INSTANCE.mode);
    }

    @Test
    public void permissionGateAsksAndReactsToTheAnswer() {
        UiFixtures.acceptLicence();
        // GPS is on but fine location is not granted, so the screen asks for it when it starts.
        shadowOf((LocationManager) UiFixtures.app().getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled("gps", true);
        MainActivity_ main = UiFixtures.start(MainActivity_.class, null);
        String[] asked = shadowOf(main).getLastRequestedPermission().requestedPermissions;
        assertEquals("android.permission.ACCESS_FINE_LOCATION", asked[0]);

        // A result of -1, which is PackageManager.PERMISSION_DENIED, shows a dialog fragment
        // tagged "dialog" and keeps the mode at 2.
        main.onRequestPermissionsResult(1, asked, new int[] {-1});
        ShadowLooper.idleMainLooper();
        assertNotNull(main.getFragmentManager().findFragmentByTag("dialog"));
        assertEquals(2, LocationRequester.INSTANCE.mode);

        // The permission is granted first so that the app's own check agrees. A result of 0,
        // PERMISSION_GRANTED, then sets the mode to 1 with no looper step.
        shadowOf(UiFixtures.app()).grantPermissions(asked);
        main.onRequestPermissionsResult(1, asked, new int[] {0});
        assertEquals(1, LocationRequester.INSTANCE.mode);
    }

    @Test
    public void mainMenuShowsTheButtonsOfTheNavigationState() {
        UiFixtures.behindLicence();
        // Right after start-up no navigation is active, so only "choose destination" is shown.
        MainActivity_ main = UiFixtures.start(MainActivity_.class, null);
        assertEquals(View.VISIBLE, main.findViewById(R.id.buttonChooseDestination).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.buttonBackToNavigation).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.buttonStopNavigation).getVisibility());

        main.findViewById(R.id.buttonChooseDestination).performClick();
        assertEquals(DestinationTypeActivity_.class.getName(), UiFixtures.nextStarted(main).getComponent().getClassName());
        main.findViewById(R.id.buttonSettings).performClick();
        assertEquals(SettingsActivity_.class.getName(), UiFixtures.nextStarted(main).getComponent().getClassName());

        // Stopping from state 4 sets the state to 1 and shows "choose destination" again.
        NavigationManager.INSTANCE.state = 4;
        main.findViewById(R.id.buttonStopNavigation).performClick();
        assertEquals(1, NavigationManager.INSTANCE.state);
        assertEquals(View.VISIBLE, main.findViewById(R.id.buttonChooseDestination).getVisibility());

        // Setting the field does not refresh the buttons, so updateButtonVisibility is called to
        // show "back to navigation" in place of "choose destination".
        NavigationManager.INSTANCE.state = 4;
        main.updateButtonVisibility();
        assertEquals(View.VISIBLE, main.findViewById(R.id.buttonBackToNavigation).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.buttonChooseDestination).getVisibility());
        main.findViewById(R.id.buttonBackToNavigation).performClick();
        assertEquals("com.pribeza.egerut.ui.NavigationActivity_", UiFixtures.nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void backAsksBeforeExit() {
        UiFixtures.behindLicence();
        // With every gate passed, location requests run in mode 1.
        MainActivity_ main = UiFixtures.start(MainActivity_.class, null);
        assertEquals(1, LocationRequester.INSTANCE.mode);

        // Back only asks for confirmation, and the negative button leaves the screen open.
        main.onBackPressed();
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(main.getString(R.string.confirm_exit), ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(main.isFinishing());

        main.onBackPressed();
        // Confirming finishes the screen and puts the mode back to 2.
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(main.isFinishing());
        assertEquals(2, LocationRequester.INSTANCE.mode);
    }

    @Test
    public void offlineBannerFollowsConnectivity() {
        UiFixtures.behindLicence();
        ConnectivityManager connectivity = (ConnectivityManager) UiFixtures.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network before start-up, so the banner is shown with the no-connection
        // message.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity_ main = UiFixtures.start(MainActivity_.class, null);
        TextView banner = main.findViewById(R.id.textNotification);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(main.getString(R.string.error_no_network_connection), banner.getText().toString());

        // A connected Wi-Fi network together with a connectivity broadcast hides the banner once
        // the looper has run.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        UiFixtures.app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, banner.getVisibility());
    }
}
