/*
 * Robolectric tests for the settings screen and for the preferences that other parts of the app
 * read. Each test opens settings through the main menu button, so the screen receives the same
 * Intent the app builds. The test keeps the ActivityController so it can pause and stop the
 * screen. When the screen is left that way, routing options are pushed to the NavigationManager
 * singleton, and a new silent route is planned if the app is navigating. Toggling
 * CheckBoxPreference and CustomListPreference writes into the default SharedPreferences that the
 * tests then read back. tearDown puts the navigation state back to 1 and then runs the common
 * reset.
 */
package ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceManager;
import android.view.WindowManager;

import com.pribeza.egerut.R;
import com.pribeza.egerut.ui.CustomListPreference;
import com.pribeza.egerut.ui.MainActivity_;
import com.pribeza.egerut.ui.SettingsActivity_;

import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.navigation.NavigationManager;
import app.ui.AppUtils;

/** The settings screen and the preferences the other parts read. */
@RunWith(RobolectricTestRunner.class)
public class UiSettingsTest {
    /**
     * The default SharedPreferences of the application, which the settings screen writes into.
     */
    private SharedPreferences prefs;
    /**
     * Kept so that tests can drive the screen's pause and stop, which is when changed routing
     * options are applied.
     */
    private ActivityController<SettingsActivity_> controller;
    /**
     * The settings screen started from the main menu Intent.
     */
    private SettingsActivity_ settings;

    /**
     * Goes through the main menu so that the settings screen receives the Intent built by the app.
     */
    @Before
    public void openFromMainMenu() {
        UiFixtures.behindLicence();
        prefs = PreferenceManager.getDefaultSharedPreferences(UiFixtures.app());
        MainActivity_ main = UiFixtures.start(MainActivity_.class, null);
        main.findViewById(R.id.buttonSettings).performClick();
        Intent intent = UiFixtures.nextStarted(main);
        controller = Robolectric.buildActivity(SettingsActivity_.class, intent).setup();
        settings = controller.get();
    }

    @After
    public void tearDown() {
        // Sets state back to 1 here because one test sets it to 4 and UiFixtures.reset does not
        // assign it.
        NavigationManager.INSTANCE.state = 1;
        UiFixtures.reset();
    }

    /**
     * setChecked stores the new value in the preferences, as a change made on the screen would.
     */
    private void check(String key, boolean on) {
        ((CheckBoxPreference) settings.findPreference(key)).setChecked(on);
    }

    @Test
    public void screenShowsThePreferencesWithoutTheDevelopmentCategory() {
        // The development category and the server version are not on the screen, yet serverVersion
        // is still stored as "1".
        assertNull(settings.findPreference("categoryDevelopment"));
        assertNull(settings.findPreference("serverVersion"));
        for (String key : new String[] {"routingType", "routingPreference.highway", "routingPreference.tolls",
                "routingPreference.dirtRoad", "routingPreference.ferry", "routingPreference.autoupdateRoute",
                "voiceNavigation", "colorScheme", "viewMode", "map.autoZoom.enabled", "powerSavingMode", "fullscreen"}) {
            assertNotNull(key, settings.findPreference(key));
        }
        assertEquals("1", prefs.getString("serverVersion", null));
    }

    @Test
    public void changedRoutingOptionsReachNavigationAndReplanWhileNavigating() {
        NavigationManager nav = NavigationManager.INSTANCE;
        // State 4 stands for an active navigation. With routeTask cleared, any task present after
        // leaving the screen must have been created by leaving it.
        nav.state = 4;
        nav.routeTask = null;
        check("routingPreference.tolls", true);
        ((CustomListPreference) settings.findPreference("routingType")).setValue("shortest");
        // Leaving the screen applies the changes. A checked tolls box becomes "restrict" in
        // routingPreferences, the new routing type is copied across, and a silent route task is
        // planned. The state stays 4.
        controller.pause().stop();
        assertEquals("restrict", nav.routingPreferences.get("routingPreference.tolls"));
        assertEquals("shortest", nav.routingPreferences.get("routingType"));
        assertTrue(nav.routeTask.silent);
        assertEquals(4, nav.state);
    }

    @Test
    public void optionsSetBackBeforeLeavingChangeNothing() {
        // The ferry option, switched on and back off, ends where it started, and voiceNavigation
        // is not a routing option. assertSame shows that no new preferences map was put in place.
        HashMap before = NavigationManager.INSTANCE.routingPreferences;
        check("routingPreference.ferry", true);
        check("routingPreference.ferry", false);
        check("voiceNavigation", false);
        controller.pause().stop();
        assertSame(before, NavigationManager.INSTANCE.routingPreferences);
    }

    @Test
    public void fullscreenAppliesAtOnceAndOnEveryScreen() {
        check("fullscreen", true);
        // The fullscreen flag is applied to the open window straight away, and a main screen
        // started afterwards gets it too.
        assertTrue((settings.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        MainActivity_ main = UiFixtures.start(MainActivity_.class, null);
        assertTrue((main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);

        // Unchecking removes the flag from the open settings window.
        check("fullscreen", false);
        assertFalse((settings.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
    }

    @Test
    public void listSummaryShowsTheChosenEntry() {
        CustomListPreference colorScheme = (CustomListPreference) settings.findPreference("colorScheme");
        // The summary shows the entry's label ("Automatic", "Night"), while the stored value is
        // the lower-case key.
        assertEquals("Automatic", colorScheme.getSummary().toString());
        colorScheme.setValue("night");
        assertEquals("Night", colorScheme.getSummary().toString());
        assertEquals("night", prefs.getString("colorScheme", null));
    }

    @Test
    public void otherOptionsHaveTheDefaultsTheirReadersExpect() {
        // Defaults present once the screen has been opened: voice and auto-zoom on, automatic
        // route updates off, 2d view, automatic colour scheme.
        assertTrue(prefs.getBoolean("voiceNavigation", false));
        assertTrue(prefs.getBoolean("map.autoZoom.enabled", false));
        assertFalse(prefs.getBoolean("routingPreference.autoupdateRoute", true));
        assertEquals("2d", prefs.getString("viewMode", null));
        assertEquals("automatic", prefs.getString("colorScheme", null));
    }

    @Test
    public void everyPowerSavingChoiceParses() {
        // The three power-saving values, upper-cased, map to 1, 2 and 3 in array order. The stored
        // default maps to 1.
        String[] values = settings.getResources().getStringArray(R.array.power_saving_mode_values);
        assertEquals(1, AppUtils.powerSavingModeOf(values[0].toUpperCase()));
        assertEquals(2, AppUtils.powerSavingModeOf(values[1].toUpperCase()));
        assertEquals(3, AppUtils.powerSavingModeOf(values[2].toUpperCase()));
        assertEquals(1, AppUtils.powerSavingModeOf(prefs.getString(settings.getString(R.string.pref_key_power_saving_mode), "").toUpperCase()));
    }
}
