/*
 * Turn-by-turn navigation screen. onCreate reads an optional routing URI and requests a route,
 * then sets the layout, which binds the map and info widgets. onStart, through refreshStatus,
 * reads the battery and power-saving state and subscribes to NavigationManager, the GPS
 * LocationTracker and preference changes. It then picks the infoContainer page: 0 for a message, 1
 * while waiting for GPS, 2 for route planning, 3 for live route data. Navigation and location
 * callbacks then switch pages and update the numbers, and onRouteProgress dims the screen during
 * long fast stretches. onStop removes the receivers and subscriptions again.
 */
package com.pribeza.egerut.ui;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import app.route.NavAction;

import com.pribeza.egerut.R;
import com.pribeza.egerut.map.MapComponent;
import com.pribeza.egerut.map.MapMarker;
import com.pribeza.egerut.model.Address;
import com.google.android.gms.internal.measurement.k3_2;

import starter.ActivityStarter;
import permissions.PermissionRequester;

import util.DistanceUtil;

import geo.LatLng;

import hooks.ActivityHook;

import java.util.HashMap;

import app.location.LocationCallback;
import app.location.LocationFix;
import app.location.LocationProvider;
import app.location.LocationTracker;
import app.location.ProviderStatus;

import app.map.MapMode;

import app.navigation.NavigationListener;
import app.navigation.NavigationManager;

import app.nightmode.NightModeListener;
import app.nightmode.NightModeManager;

import app.location.LocationRequester;

import app.route.Route;
import route.RouteSegment;

import app.state.NavigationStateHelper;

import app.ui.AppUtils;
import app.ui.BaseLocationActivity;
import app.ui.ActivityLauncher;
import app.ui.DeviceStateReceiver;

import units.DistanceUnit;

import views.ViewBinder;
import views.ViewFinder;

public final class NavigationActivity_ extends BaseLocationActivity implements ViewFinder, ViewBinder,
        NavigationListener, LocationCallback, NightModeListener, SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Milliseconds, so one minute: onRouteProgress dims only after the dim condition has held for
     * longer than this.
     */
    private static final int IDLE_TIME_ENOUGH_FOR_DIMMING = 60_000;

    /**
     * URI scheme that marks an incoming intent as a routing request. Its query carries destination
     * as "lat,lon" and, optionally, avoid as codes separated by "|".
     */
    private static final String GEO_ROUTING_INTENT = "pribeza.navigation";

    private static final String GEO_ROUTING_DESTINATION = "destination";

    private static final String GEO_ROUTING_AVOID = "avoid";

    private static final String GEO_ROUTING_AVOID_TOLLS = "tolls";

    private static final String GEO_ROUTING_AVOID_FERRIES = "ferries";

    private static final String GEO_ROUTING_AVOID_HIGHWAYS = "highways";

    private static final String GEO_ROUTING_AVOID_UNPAVED_ROADS = "unpaved_roads";

    /**
     * 2 when the sticky battery intent reports EXTRA_PLUGGED as 0, meaning on battery; 1
     * otherwise, including when no battery intent is returned.
     */
    public int batteryPluggedState;
    /**
     * Result of AppUtils.powerSavingModeOf. onRouteProgress dims when it is 2, or when it is 1 and
     * batteryPluggedState is 2.
     */
    public int powerSavingMode;
    /**
     * Wall-clock time of the first progress update in the current run that met the dim condition;
     * null when the condition is not met or after any undim.
     */
    public Long dimConditionSince;
    /**
     * Time of the first zero-speed fix in a run of zero-speed fixes; reset to null by any moving
     * fix.
     */
    public Long stoppedSince;
    /**
     * Set when the routing scheme was seen, even if parsing failed later; leaveNavigation then
     * finishes this activity instead of returning to the main menu.
     */
    public boolean startedByRoutingIntent;
    public MapComponent mapComponent;
    public ViewAnimator infoContainer;
    public TextView messageText;
    public TextView remainingTimeText;
    public TextView remainingDistanceText;
    public TextView remainingDistanceUnitText;
    public TextView nextStreetText;
    public TextView speedText;
    public TextView nextDistanceText;
    public ImageView navigationActionImage;
    public ImageView satelliteImage;
    public ImageView planningImage;
    public final ActivityHook viewNotifier = new ActivityHook(1);
    public final IntentFilter connectivityFilter;
    /**
     * Each DeviceStateReceiver is built with its own index, 0 to 2, and is registered with the
     * filter declared next to it.
     */
    public final DeviceStateReceiver connectivityReceiver;
    public final IntentFilter powerConnectedFilter;
    public final DeviceStateReceiver powerConnectedReceiver;
    public final IntentFilter powerDisconnectedFilter;
    public final DeviceStateReceiver powerDisconnectedReceiver;

    public NavigationActivity_() {
        new HashMap<>();
        connectivityFilter = new IntentFilter();
        connectivityReceiver = new DeviceStateReceiver(this, 0);
        powerConnectedFilter = new IntentFilter();
        powerConnectedReceiver = new DeviceStateReceiver(this, 1);
        powerDisconnectedFilter = new IntentFilter();
        powerDisconnectedReceiver = new DeviceStateReceiver(this, 2);
    }

    public static ActivityLauncher intent(Context context) {
        return new ActivityLauncher(context, 5);
    }

    @Override
    public final void setScreenDimmed(boolean dimmed) {
        super.setScreenDimmed(dimmed);

        if (!dimmed) {
            dimConditionSince = null;
        }
    }

    /**
     * Back-button handling, with three outcomes. In navigation state 4 with the map in browsing
     * mode, the map returns to navigating mode and the screen stays. Otherwise, if a routing
     * intent started this activity, it finishes and sets LocationRequester mode 2. In every other
     * case it opens MainActivity_ with FLAG_ACTIVITY_CLEAR_TOP, which brings an existing main menu
     * instance forward and closes the activities above it.
     */
    public final void leaveNavigation() {
        setScreenDimmed(false);
        if (NavigationManager.INSTANCE.state == 4 && mapComponent.getMapMode() == MapMode.BROWSING) {
            mapComponent.setMapMode(MapMode.NAVIGATING);
        } else if (startedByRoutingIntent) {
            finish();
            LocationRequester.INSTANCE.setMode(2, getApplicationContext());
        } else {
            Intent result = new Intent(this, MainActivity_.class);
            result.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            int requestCode = PermissionRequester.REQUEST_CODE;
            ActivityStarter.startForResult(this, result, -1, null);
        }
    }

    /**
     * Runs super.onCreate before any parsing, so the base activity is set up even when the intent
     * is malformed.
     */
    public final void handleIntentDestination(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (GEO_ROUTING_INTENT.equals(getIntent().getScheme())) {
            startedByRoutingIntent = true;
            try {
                Uri uri = getIntent().getData();
                String destinationStr = uri.getQueryParameter(GEO_ROUTING_DESTINATION);
                // For "47.5, 19.04" this yields latitude 47.5 and longitude 19.04 after trimming.
                // A missing parameter, fewer than two parts or a non-number throws; the catch
                // below prints the error and no route is requested.
                String[] destinationSplit = destinationStr.split(",");
                double latitude = Double.parseDouble(destinationSplit[0].trim());
                double longitude = Double.parseDouble(destinationSplit[1].trim());
                Address destination = new Address(new LatLng(latitude, longitude));

                String avoidStr = uri.getQueryParameter(GEO_ROUTING_AVOID);
                if (avoidStr != null) {
                    // The pipe is escaped because split takes a regex; "tolls|ferries" gives two
                    // codes.
                    String[] avoid = avoidStr.split("\\|");
                    for (String code : avoid) {
                        switch (code) {
                            case GEO_ROUTING_AVOID_HIGHWAYS:
                            case GEO_ROUTING_AVOID_UNPAVED_ROADS:
                            case GEO_ROUTING_AVOID_FERRIES:
                            case GEO_ROUTING_AVOID_TOLLS:
                                break;
                        }
                    }
                }

                NavigationManager.INSTANCE.requestRoute(destination);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Called from onDestroy. It removes the night-mode listener that onViewChanged added, after
     * super.onDestroy has run.
     */
    public final void unregisterListeners() {
        super.onDestroy();
        NightModeManager.INSTANCE.listeners.remove(this);
    }

    /**
     * Reacts only when the changed key is the power-saving key, then rereads the stored value or
     * its default. The value is uppercased before mapping, so lowercase and uppercase stored
     * values map alike.
     */
    public final void updatePowerSavingMode(SharedPreferences sharedPreferences, String key) {
        String powerSavingKey = ((Context) settings.m).getString(R.string.pref_key_power_saving_mode);
        ((Context) settings.m).getResources().getString(R.string.pref_default_power_saving_mode);
        if (powerSavingKey.equals(key)) {
            String prefKey = ((Context) settings.m).getString(R.string.pref_key_power_saving_mode);
            String prefDefault = ((Context) settings.m).getResources()
                    .getString(R.string.pref_default_power_saving_mode);
            powerSavingMode = AppUtils.powerSavingModeOf(
                    ((SharedPreferences) settings.n).getString(prefKey, prefDefault).toUpperCase());
        }
    }

    /**
     * Called from onStart, so super.onStart runs first. Each subscription made here is undone in
     * unregisterLocation, which onStop calls.
     */
    public final void refreshStatus() {
        super.onStart();

        // With a null receiver, registerReceiver only returns the sticky ACTION_BATTERY_CHANGED
        // intent and registers nothing.
        Intent batteryState = registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (batteryState != null && batteryState.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1) == 0) {
            batteryPluggedState = 2;
        } else {
            batteryPluggedState = 1;
        }

        String prefKey = ((Context) settings.m).getString(R.string.pref_key_power_saving_mode);
        String prefDefault = ((Context) settings.m).getResources()
                .getString(R.string.pref_default_power_saving_mode);
        powerSavingMode = AppUtils.powerSavingModeOf(
                ((SharedPreferences) settings.n).getString(prefKey, prefDefault).toUpperCase());
        ((SharedPreferences) settings.n).registerOnSharedPreferenceChangeListener(this);

        NavigationManager navigation = NavigationManager.INSTANCE;
        navigation.listeners.add(this);
        LocationTracker tracker = LocationTracker.INSTANCE;
        tracker.addListener(this, LocationProvider.GPS);

        int navState = navigation.state;
        ProviderStatus providerStatus = (ProviderStatus) tracker.providerStatus.get(LocationProvider.GPS);

        // Picks the info page from the navigation state class and the GPS status. Classes 1 and 3
        // show the satellite page while GPS is unavailable; with GPS available, class 1 shows
        // planning and class 3 shows live data. Any other GPS status, including a missing entry,
        // leaves the page unchanged.
        switch (NavigationStateHelper.classify(navState)) {
            case 1:
                if (providerStatus == ProviderStatus.UNAVAILABLE) {
                    if (infoContainer.getDisplayedChild() != 1) {
                        infoContainer.setDisplayedChild(1);
                    }
                    satelliteImage.startAnimation(AnimationUtils.loadAnimation(this, R.anim.satellite));
                } else if (providerStatus == ProviderStatus.AVAILABLE) {
                    showLoadingIndicator();
                }
                break;

            case 3:
                if (providerStatus == ProviderStatus.UNAVAILABLE) {
                    if (infoContainer.getDisplayedChild() != 1) {
                        infoContainer.setDisplayedChild(1);
                    }
                    satelliteImage.startAnimation(AnimationUtils.loadAnimation(this, R.anim.satellite));
                } else if (providerStatus == ProviderStatus.AVAILABLE) {
                    updateNavigationInfo(navigation.route, true);
                }
                break;

            case 2:
                showLoadingIndicator();
                break;

            case 0:
                if (infoContainer.getDisplayedChild() != 0) {
                    infoContainer.setDisplayedChild(0);
                }
                messageText.setText(R.string.no_route_loaded);
                remainingTimeText.setText("0:00");
                remainingDistanceText.setText("0");
                break;
        }

        // Any state class with a route in progress puts the map in navigating mode; class 0 puts
        // it in browsing mode. Classes outside 0 to 3 leave the mode as it is.
        switch (NavigationStateHelper.classify(navState)) {
            case 1:
            case 2:
            case 3:
                mapComponent.setMapMode(MapMode.NAVIGATING);
                break;

            case 0:
                mapComponent.setMapMode(MapMode.BROWSING);
                break;
        }
    }

    /**
     * Called from onStop after the receivers are gone. It undims the screen and removes the three
     * subscriptions that refreshStatus made.
     */
    public final void unregisterLocation() {
        super.onStop();
        setScreenDimmed(false);
        ((SharedPreferences) settings.n).unregisterOnSharedPreferenceChangeListener(this);
        NavigationManager.INSTANCE.listeners.remove(this);
        LocationTracker.INSTANCE.removeListener(this, LocationProvider.GPS);
    }

    /**
     * Always switches to the live-data page. updateSegmentData also refreshes the next street and
     * action icon; onRouteProgress passes false, so only the numbers change on each fix.
     */
    public final void updateNavigationInfo(Route route, boolean updateSegmentData) {
        if (infoContainer.getDisplayedChild() != 3) {
            infoContainer.setDisplayedChild(3);
        }

        float remainingDistance = route.getRemainingDistance(route.segmentIndex);
        float nextDistance = route.getNextDistance();

        // Each result holds the formatted value and its DistanceUnit
        k3_2 distanceAndUnit = DistanceUtil.format(remainingDistance);
        k3_2 nextDistanceAndUnit = DistanceUtil.format(nextDistance);

        remainingDistanceText.setText((String) distanceAndUnit.m);
        remainingDistanceUnitText.setText(((DistanceUnit) distanceAndUnit.n).symbol);

        // Seconds are truncated. For example, 3725 s gives hours (3725 - 125) / 3600 = 1 and
        // minutes 3720 / 60 - 60 = 2, shown as "1:02".
        int remainingSeconds = (int) route.getRemainingTime();
        int hours = (remainingSeconds - remainingSeconds % 3600) / 3600;
        int minutes = (remainingSeconds - remainingSeconds % 60) / 60 - hours * 60;
        remainingTimeText.setText(hours + ":" + (minutes < 10 ? "0" : "") + minutes);

        // The next distance shows the unit's label in the same text view, while the remaining
        // distance puts the unit's symbol in its own view.
        nextDistanceText.setText((String) nextDistanceAndUnit.m + " " + ((DistanceUnit) nextDistanceAndUnit.n).label);

        if (updateSegmentData) {
            RouteSegment nextSegment = route.getSegment(0, true);

            // Arrival on the next segment or the one after switches the text to reach_destination
            // one segment early.
            if (nextSegment.actionType == NavAction.ARRIVAL.code
                    || route.getSegment(1, true).actionType == NavAction.ARRIVAL.code) {
                nextStreetText.setText(R.string.reach_destination);
            } else {
                nextStreetText.setText(nextSegment.streetName);
            }

            navigationActionImage.clearAnimation();
            int drawableRes;
            // Maps the classified action to an arrow drawable. Any class not listed, such as 10 to
            // 14 or 25, throws IllegalArgumentException, so a new action type needs its own case
            // here.
            switch (NavigationStateHelper.classify(nextSegment.actionType)) {
                case 0:
                case 1:
                    drawableRes = R.drawable.navigation_action_forward;
                    break;
                case 2:
                    drawableRes = R.drawable.navigation_action_right;
                    break;
                case 3:
                    drawableRes = R.drawable.navigation_action_left;
                    break;
                case 4:
                    drawableRes = R.drawable.navigation_action_easy_right;
                    break;
                case 5:
                    drawableRes = R.drawable.navigation_action_easy_left;
                    break;
                case 6:
                    drawableRes = R.drawable.navigation_action_hard_right;
                    break;
                case 7:
                    drawableRes = R.drawable.navigation_action_hard_left;
                    break;
                case 8:
                case 15:
                    drawableRes = R.drawable.navigation_action_keep_right;
                    break;
                case 9:
                    drawableRes = R.drawable.navigation_action_keep_left;
                    break;
                case 16:
                    drawableRes = R.drawable.navigation_action_roundabout_1;
                    break;
                case 17:
                    drawableRes = R.drawable.navigation_action_roundabout_2;
                    break;
                case 18:
                    drawableRes = R.drawable.navigation_action_roundabout_3;
                    break;
                case 19:
                    drawableRes = R.drawable.navigation_action_roundabout_4;
                    break;
                case 20:
                    drawableRes = R.drawable.navigation_action_roundabout_5;
                    break;
                case 21:
                    drawableRes = R.drawable.navigation_action_roundabout_6;
                    break;
                case 22:
                    drawableRes = R.drawable.navigation_action_roundabout_7;
                    break;
                case 23:
                    drawableRes = R.drawable.navigation_action_roundabout_8;
                    break;
                case 24:
                    drawableRes = R.drawable.navigation_action_roundabout_9;
                    break;
                case 26:
                    drawableRes = R.drawable.navigation_action_roundabout_arrival;
                    break;
                default:
                    throw new IllegalArgumentException("Unknown NavigationActionType: "
                            .concat(NavAction.nameOf(nextSegment.actionType)));
            }
            navigationActionImage.setImageResource(drawableRes);
        }
    }

    /**
     * Restarts the rotating animation on every call, even when the planning page is already shown.
     */
    public final void showLoadingIndicator() {
        if (infoContainer.getDisplayedChild() != 2) {
            infoContainer.setDisplayedChild(2);
        }
        planningImage.startAnimation(AnimationUtils.loadAnimation(this, R.anim.rotate_indefinitely));
    }

    @Override
    public final void onRecalculating() {
        showLoadingIndicator();
    }

    @Override
    public final void onRouteUpdateRequested() {
        // Undims so that the planning page is visible while a new route is requested.
        showLoadingIndicator();
        setScreenDimmed(false);
    }

    @Override
    public final void onProviderSelected(LocationProvider provider) {
        NavigationManager navigation = NavigationManager.INSTANCE;
        int stateClass = NavigationStateHelper.classify(navigation.state);
        if (stateClass == 1 || stateClass == 2) {
            showLoadingIndicator();
        } else if (stateClass == 3) {
            updateNavigationInfo(navigation.route, true);
        }
    }

    /**
     * Power-saving dimming applies when powerSavingMode is 2, or when it is 1 and the device is on
     * battery; && binds tighter than ||. In other modes the dim state is left as it is.
     */
    @Override
    public final void onRouteProgress(Route route) {
        updateNavigationInfo(route, false);

        int mode = powerSavingMode;
        if (mode == 2 || mode == 1 && batteryPluggedState == 2) {
            float nextDistance = route.getNextDistance();
            float speed = LocationTracker.INSTANCE.lastFix.speed;
            // Dim only far from the next manoeuvre and above 60 km/h
            if (nextDistance > 3000.0F && speed > 16.666668F) {
                if (dimConditionSince == null) {
                    dimConditionSince = System.currentTimeMillis();
                } else if (System.currentTimeMillis() - dimConditionSince > IDLE_TIME_ENOUGH_FOR_DIMMING) {
                    setScreenDimmed(true);
                }
            } else {
                // Any fix outside the condition undims, which also clears dimConditionSince.
                setScreenDimmed(false);
            }
        }
    }

    /**
     * The casts assume the layout's view types. mapComponent is used without a null check, so the
     * layout must contain R.id.map.
     */
    @Override
    public final void onViewChanged(ViewFinder finder) {
        mapComponent = (MapComponent) finder.findView(R.id.map);
        infoContainer = (ViewAnimator) finder.findView(R.id.mainInfoContainer);
        messageText = (TextView) finder.findView(R.id.textMessage);
        remainingTimeText = (TextView) finder.findView(R.id.textRemainingTime);
        remainingDistanceText = (TextView) finder.findView(R.id.textRemainingDistance);
        remainingDistanceUnitText = (TextView) finder.findView(R.id.textRemainingDistanceUnit);
        nextStreetText = (TextView) finder.findView(R.id.textNextStreet);
        speedText = (TextView) finder.findView(R.id.textSpeed);
        nextDistanceText = (TextView) finder.findView(R.id.textNextDistance);
        navigationActionImage = (ImageView) finder.findView(R.id.imageNavigationAction);
        satelliteImage = (ImageView) finder.findView(R.id.imageSatellite);
        planningImage = (ImageView) finder.findView(R.id.imagePlanning);
        MapMarker rotationModeButton = (MapMarker) finder.findView(R.id.buttonRotationMode);
        mapComponent.setRotationModeButton(rotationModeButton);
        NightModeManager.INSTANCE.listeners.add(this);
    }

    @Override
    public final void onProviderReset() {
    }

    /**
     * Any provider's fix updates stoppedSince, but only GPS fixes update the speed text.
     */
    @Override
    public final void onLocation(LocationFix location, LocationProvider provider) {
        if (location.speed == 0.0F) {
            if (stoppedSince == null) {
                stoppedSince = System.currentTimeMillis();
            }
        } else {
            stoppedSince = null;
        }

        if (provider == LocationProvider.GPS) {
            // m/s to km/h
            speedText.setText(String.valueOf((int) (location.speed * 3.6)));
        }
    }

    @Override
    public final void onBackPressed() {
        leaveNavigation();
    }

    /**
     * Adds the power connect and disconnect actions besides connectivity. handleIntentDestination
     * runs super.onCreate while ActivityHook.current still points at this activity's notifier;
     * setContentView runs only after the hook is restored.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        ActivityHook previousNotifier = ActivityHook.current;
        ActivityHook.current = viewNotifier;
        settings = new k3_2(this, 9);
        ActivityHook.register(this);
        locationManager = (LocationManager) getSystemService("location");
        connectivityManager = (ConnectivityManager) getSystemService("connectivity");
        connectivityFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        powerConnectedFilter.addAction("android.intent.action.ACTION_POWER_CONNECTED");
        powerDisconnectedFilter.addAction("android.intent.action.ACTION_POWER_DISCONNECTED");
        handleIntentDestination(savedInstanceState);
        ActivityHook.current = previousNotifier;
        setContentView(R.layout.activity_navigation);
    }

    @Override
    public final void onDestroy() {
        unregisterListeners();
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        updatePowerSavingMode(sharedPreferences, key);
    }

    /**
     * refreshStatus runs super.onStart and the subscriptions before the three receivers are
     * registered; onStop unregisters them first and then calls unregisterLocation.
     */
    @Override
    public final void onStart() {
        refreshStatus();
        registerReceiver(connectivityReceiver, connectivityFilter);
        registerReceiver(powerConnectedReceiver, powerConnectedFilter);
        registerReceiver(powerDisconnectedReceiver, powerDisconnectedFilter);
    }

    @Override
    public final void onStop() {
        unregisterReceiver(connectivityReceiver);
        unregisterReceiver(powerConnectedReceiver);
        unregisterReceiver(powerDisconnectedReceiver);
        unregisterLocation();
    }

    /**
     * Shows the finished message with zeroed figures and sets RESULT_OK for any caller that
     * started this activity for a result.
     */
    @Override
    public final void onRouteCleared() {
        if (infoContainer.getDisplayedChild() != 0) {
            infoContainer.setDisplayedChild(0);
        }
        messageText.setText(R.string.navigation_finished);
        remainingTimeText.setText("0:00");
        remainingDistanceText.setText("0");

        setScreenDimmed(false);
        setResult(RESULT_OK);
    }

    @Override
    public final void onRouteAdvanced(Route route, int addSegments) {
        // Looks addSegments positions back from the current segment; silent action types neither
        // refresh the segment display nor undim.
        RouteSegment currentSegment = route.getSegment(-addSegments, false);
        if (!NavAction.isSilent(currentSegment.actionType)) {
            updateNavigationInfo(route, true);
            setScreenDimmed(false);
        }
    }

    @Override
    public final void onDestinationSet(Address destination) {
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public final void onRouteCalculated(Route route, boolean regularUpdate) {
        // Regular updates are skipped here, because onRouteProgress already keeps the numbers
        // current; other recalculations refresh the full display and undim.
        if (!regularUpdate) {
            updateNavigationInfo(route, true);
            setScreenDimmed(false);
        }
    }

    @Override
    public final void onNightModeChanged(int mode) {
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewNotifier.notifyViewChanged(this);
    }
}
