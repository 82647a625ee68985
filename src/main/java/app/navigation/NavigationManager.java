package app.navigation;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;

import geo.LatLng;
import lifecycle.ComponentLifecycle;
import app.location.LocationCallback;
import app.location.LocationFix;
import app.location.LocationProvider;
import app.location.LocationTracker;
import app.route.Route;
import route.RouteSegment;
import app.state.NavigationStateHelper;

import com.pribeza.egerut.model.Address;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Navigation singleton: requests routes, follows them on location updates
 * and recalculates them when needed.
 *
 * States: 1 idle, 2 route requested, 3 calculating, 4 navigating.
 */
public enum NavigationManager
        implements ComponentLifecycle, LocationCallback, SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Lifecycle aware singleton.
     */
    INSTANCE;

    /**
     * Willing route from user location to this point.
     */
    public Address destination;

    /**
     * Navigation route to follow.
     */
    public Route route;

    /**
     * Up-to-date navigation state.
     */
    public int state = 1;

    /**
     * User shared preferences.
     */
    public SharedPreferences preferences;

    /**
     * Routing options fetched from [preferences].
     */
    public HashMap routingPreferences;


    /**
     * Best alignment score and best remaining distance on the current route.
     */
    public final BestValues bestValues = new BestValues();


    /**
     * List of attached receivers.
     */
    public final ArrayList<NavigationListener> listeners = new ArrayList<>();

    /**
     * In-flight route calculation task.
     */
    public RouteCalculationTask routeTask;

    /**
     * Retry after a failed route calculation.
     */
    public Runnable rerouteRunnable;

    /**
     * Auto-update task.
     */
    public Runnable autoUpdateRunnable;


    /**
     * Message queue for delayed subroutines.
     */
    public final Handler handler = new Handler();


    /**
     * @param context
     */
    @Override
    public final void start(Context context) {

        // user shared preferences
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
        this.routingPreferences = loadRoutingPreferences();
        this.preferences.registerOnSharedPreferenceChangeListener(this);

        // attach location listeners
        LocationTracker.INSTANCE.addListener(this, LocationProvider.NETWORK);
        LocationTracker.INSTANCE.addListener(this, LocationProvider.GPS);
    }

    /**
     * @param context
     */
    @Override
    public final void stop(Context context) {

        // immediately stop navigation
        resetRouting();

        // clear listeners
        listeners.clear();

        // do a cleanup, preventing leaks
        if (routeTask != null) {
            routeTask.cancel(true);
        }

        handler.removeCallbacks(autoUpdateRunnable);
        handler.removeCallbacks(rerouteRunnable);

        // detach preference and location listeners
        this.preferences.unregisterOnSharedPreferenceChangeListener(this);

        LocationTracker.INSTANCE.removeListener(this, LocationProvider.NETWORK);
        LocationTracker.INSTANCE.removeListener(this, LocationProvider.GPS);
    }


    /**
     * Loads up-to-date routing options.
     * @return
     */
    public final HashMap loadRoutingPreferences() {

        HashMap prefs = new HashMap();
        if (preferences.contains("routingType")) {

            prefs.put("routingType", preferences.getString("routingType", ""));
        }

        List<String> keys = Arrays.asList(
                "routingPreference.highway", "routingPreference.tolls",
                "routingPreference.dirtRoad", "routingPreference.ferry");

        for (String key : keys) {

            prefs.put(key, preferences.getBoolean(key, false)
                    ? "restrict" : "allow");
        }
        return prefs;
    }


    /**
     * Snaps the position onto the best matching route segment, taking the heading into account,
     * and notifies listeners of progress, advance, deviation or arrival.
     * @param fix
     */
    public final void onLocationUpdate(LocationFix fix) {

        final Route route = this.route;
        final int initialSegmentIndex = route.segmentIndex;
        final int startIndex = route.segmentIndex;
        final float heading = fix.bearing;

        int index = startIndex;
        float bestScore = Float.MAX_VALUE;
        int bestSegmentIndex = -1;
        int bestPointIndex = -1;

        List segments = route.segments;
        LatLng position = fix.point;

        // find segment which is the best alignment match
        while (index < segments.size()) {
            List points = ((RouteSegment) segments.get(index)).points;
            int pointIndex = 0;
            float segmentScore = Float.MAX_VALUE;
            int segmentPoint = -1;

            while (pointIndex < points.size() - 1) {
                LatLng start = (LatLng) points.get(pointIndex);
                pointIndex++;
                LatLng end = (LatLng) points.get(pointIndex);

                float distance = position.distanceTo(position.projectOntoSegment(start, end));
                float bearing = start.bearingTo(end);

                // heading difference in degrees
                float min = Math.min(bearing, heading);
                float angle = Math.max(bearing - min, heading - min);
                if (angle > 180.0F) {
                    angle = 360.0F - angle;
                }

                // score: distance to the line plus half the heading difference
                float score = angle / 2.0F + distance;
                if (score < segmentScore) {
                    segmentScore = score;
                    segmentPoint = pointIndex;
                }
            }

            if (segmentScore < bestScore) {
                bestSegmentIndex = index;
                bestScore = segmentScore;
                bestPointIndex = segmentPoint;
            } else if (index - startIndex >= 5) {
                // no better match this far ahead
                break;
            }
            index++;
        }

        // point onto the best segment
        RouteSegment bestSegment = (RouteSegment) segments.get(bestSegmentIndex);
        LatLng snappedPoint = position.projectOntoSegment(
                (LatLng) bestSegment.points.get(bestPointIndex - 1),
                (LatLng) bestSegment.points.get(bestPointIndex));

        route.segmentIndex = bestSegmentIndex;
        route.pointIndex = bestPointIndex;
        route.snappedPoint = snappedPoint;

        // remaining distance along the route
        final float cost = route.remainingDistance(position);

        final float costError;
        if (cost < bestValues.bestCost) {
            bestValues.bestCost = cost;
            costError = 0;
        } else {
            costError = cost - bestValues.bestCost;
        }

        // save up least recently approached
        if (bestScore < bestValues.bestScore) {
            bestValues.bestScore = bestScore;
        }

        // 1 on track, 2 moved to a later segment, 3 deviant, 4 arrived
        int decision;

        if (bestScore + costError >= bestValues.bestScore + 80.0F) {

            decision = 3;

        } else if (cost < 50.0F) {

            decision = 4;

        } else if (bestSegmentIndex != startIndex) {

            decision = 2;

        } else {
            // continues on a correct segment
            decision = 1;
        }

        // propagate
        switch (NavigationStateHelper.classify(decision)) {

            case 0: {

                for (NavigationListener listener : listeners) {
                    listener.onRouteProgress(this.route);
                }
                break;
            }

            case 1: {

                int steps = this.route.segmentIndex - initialSegmentIndex;
                for (NavigationListener listener : listeners) {
                    listener.onRouteAdvanced(this.route, steps);
                }

                for (NavigationListener listener : listeners) {
                    listener.onRouteProgress(this.route);
                }
                break;

            }
            case 2: {

                // recalculate route
                setAutoUpdate(false);

                for (NavigationListener listener : listeners) {
                    listener.onRouteUpdateRequested();
                }

                calculateRoute(true, false);
                break;

            }

            case 3: {

                // stop auto update, if enabled
                setAutoUpdate(false);

                // arrived, back to idle
                state = 1;

                for (NavigationListener listener : listeners) {
                    listener.onRouteCleared();
                }

                // drop route
                this.route = null;
                break;

            }
        }
    }

    /**
     * Starts calculating a new route.
     *
     * @param keepCurrent whether a pending re-route callback is kept
     * @param silent      whether listeners are not told about the calculation
     */
    public final void calculateRoute(boolean keepCurrent, boolean silent) {

        if (!keepCurrent) {
            if (rerouteRunnable != null && handler != null) {
                handler.removeCallbacks(rerouteRunnable);
            }
        }

        // cancel old route task (if already in flight)
        if (routeTask != null) {
            routeTask.cancel(true);
        }

        if (!silent) {

            // calculating
            state = 3;

            for (NavigationListener listener : listeners) {
                listener.onRecalculating();
            }
        }

        // start calculation on background thread
        LocationFix fix = LocationTracker.INSTANCE.lastFix;
        Address from = new Address(fix.point);

        routeTask = new RouteCalculationTask(this, keepCurrent, silent,
                fix.bearing, from, destination, routingPreferences);

        routeTask.execute((Void) null);


        // we will notify listeners on task result now,
        // asynchronously
    }

    /**
     * Requests the route to a given destination.
     */
    public final void requestRoute(Address location) {

        if (location == null) {

            Log.w("NavigationManager", "route requested to NULL destination");
            return;
        }

        // reset old route task, either way
        resetRouting();

        route = null;

        // navigation
        destination = location;
        state = 2;

        // notify listeners
        for (NavigationListener listener : listeners) {
            listener.onDestinationSet(destination);
        }

        int ordinal = LocationTracker.INSTANCE.lastFix.provider.ordinal();

        if (ordinal == 2) {

            // calculate route silently
            calculateRoute(false, true);

        } else if (ordinal == 3) {

            // we can immediately calculate route
            calculateRoute(false, false);
        }
    }

    /**
     * @param enable
     */
    public final void setAutoUpdate(boolean enable) {

        if (!enable) {

            handler.removeCallbacks(autoUpdateRunnable);

        } else {

            handler.removeCallbacks(autoUpdateRunnable);
            handler.postDelayed(autoUpdateRunnable =
                    () -> calculateRoute(true, false), TEN_MINUTES);
        }
    }

    /**
     * Stops navigation and drops route and destination.
     */
    public final void resetRouting() {

        if (state != 1) {

            // cancel old task if in flight
            if (routeTask != null) {
                routeTask.cancel(true);
            }

            handler.removeCallbacks(autoUpdateRunnable);
            handler.removeCallbacks(rerouteRunnable);

            // idle
            state = 1;

            for (NavigationListener listener : listeners) {
            }

            // sure drop route
            route = null;
            destination = null;
        }
    }


    @Override
    public final void onProviderSelected(LocationProvider provider) {
    }

    @Override
    public final void onLocation(LocationFix fix, LocationProvider provider) {

        switch (NavigationStateHelper.classify(state)) {

            // route requested
            case 1: {

                int ordinal = provider.ordinal();

                if (ordinal == 2) {

                    // calculate route silently
                    calculateRoute(false, true);

                } else if (ordinal == 3) {

                    // calculate route
                    calculateRoute(false, false);
                }
                break;
            }
            // navigating
            case 3: {

                onLocationUpdate(fix);
                break;
            }
        }
    }

    @Override
    public final void onProviderReset() {
    }

    /**
     * Listen for preference changes.
     */
    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {

        if ("routingPreference.autoupdateRoute".equals(key)) {

            // armed only while navigating: a calculation arms it when it ends, and while idle
            // there is no destination to calculate to
            setAutoUpdate(state == 4 && preferences.getBoolean("routingPreference.autoupdateRoute", false));
        }
    }


    /**
     * Background recalculation: 10 min.
     */
    private static final int TEN_MINUTES = 600000;
}
