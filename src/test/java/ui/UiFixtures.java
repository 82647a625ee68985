/*
 * Shared set-up for the UI tests. It can put the application in the state it reaches once the user
 * is past the licence, GPS and permission gates, start an activity through its full lifecycle, and
 * read the Intents that activity started. reset clears the process-wide singletons that each
 * test's @After must drop.
 */
package ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.preference.PreferenceManager;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.DaoManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import app.location.LocationRequester;
import app.navigation.NavigationManager;
import app.ui.AddressHistoryRecorder;

/** The state a user leaves behind the licence: accepted, GPS on, fine location granted. */
final class UiFixtures {

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static void acceptLicence() {
        PreferenceManager.getDefaultSharedPreferences(app()).edit().putBoolean("eula.accepted", true).commit();
    }

    static void gpsAndPermission() {
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled("gps", true);
        shadowOf(app()).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
    }

    static void behindLicence() {
        acceptLicence();
        gpsAndPermission();
    }

    /**
     * setup() takes the activity through create, start, resume and visible. A null intent lets
     * Robolectric build a default one.
     */
    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
        return controller.setup().get();
    }

    /**
     * Removes and returns the oldest Intent not yet read from this activity; returns null when
     * there is none.
     */
    static Intent nextStarted(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    /** Drops the process-wide state the next test would otherwise inherit. */
    static void reset() {
        // Mode 2 is the value the start tests expect before the gates are passed.
        LocationRequester.INSTANCE.setMode(2, app());
        LocationRequester.INSTANCE.extras.clear();
        NavigationManager.INSTANCE.resetRouting();
        // Nulling the recorder and the helper and clearing the DAO cache stop the next test from
        // reusing database objects from this one.
        AddressHistoryRecorder.instance = null;
        OpenHelperManager.setHelper(null);
        DaoManager.clearCache();
    }
}
