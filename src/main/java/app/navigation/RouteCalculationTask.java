/*
 * Asks RoutingServerClient for a route off the main thread, then installs the result into the
 * NavigationManager on the main thread. A failed request becomes null, which makes onPostExecute
 * schedule a retry after three seconds through the manager's handler. A cancelled task's result is
 * ignored, so a request that calculateRoute or resetRouting has superseded changes nothing. A
 * route from a non-silent request switches the manager to navigating and snaps the last fix onto
 * it; listeners are told only if that snap left the state at navigating.
 */
package app.navigation;

import android.os.AsyncTask;

import app.location.LocationTracker;
import app.route.Route;

import com.pribeza.egerut.model.Address;
import com.pribeza.egerut.server.TConnectionException;
import com.pribeza.egerut.thrift.RouteBuildingException;
import com.pribeza.egerut.thrift.UnknownAddressException;

import java.util.Map;

import org.apache.thrift.TException;
import org.apache.thrift.transport.TTransportException;

import app.server.RoutingServerClient;

/**
 * Calculates a route on a background thread and hands it to the {@link NavigationManager}.
 */
public final class RouteCalculationTask extends AsyncTask<Void, Void, Route> {

    public final NavigationManager manager;

    public final boolean keepCurrent;

    public final Address origin;

    public final float heading;

    public final Address destination;

    public final Map routingOptions;

    public final boolean silent;

    /**
     * All request inputs are captured at creation, so doInBackground reads no manager fields.
     */
    public RouteCalculationTask(NavigationManager manager, boolean keepCurrent, boolean silent,
                                float heading, Address from, Address to, Map routingOptions) {
        this.manager = manager;
        this.keepCurrent = keepCurrent;
        this.silent = silent;
        this.heading = heading;
        this.origin = from;
        this.destination = to;
        this.routingOptions = routingOptions;
    }

    /**
     * @return the calculated route, or null on failure
     */
    @Override
    public final Route doInBackground(Void... params) {

        try {

            return RoutingServerClient.INSTANCE.calculateRoute(keepCurrent, origin, heading,
                    destination, routingOptions);

        } catch (UnknownAddressException e) {
            e.printStackTrace();

        } catch (RouteBuildingException e) {
            e.printStackTrace();

        } catch (TConnectionException e) {
            e.printStackTrace();

        } catch (TTransportException e) {
            e.printStackTrace();

        } catch (TException e) {
            e.printStackTrace();
        }

        // Reached only after one of the caught exceptions; null is the failure signal that
        // onPostExecute checks for.
        return null;
    }

    /**
     * @param route
     */
    @Override
    public final void onPostExecute(Route route) {
        super.onPostExecute(route);

        // is task cancelled?
        if (isCancelled()) {
            // The superseded task was cancelled before its replacement was created, so its late
            // result must not overwrite the newer route.
            return;
        }

        if (route != null) {

            // take the new route and reset best values
            manager.route = route;
            // Both are reset so the deviation check in onLocationUpdate compares against this
            // route's own best values, not the previous route's.
            manager.bestValues.bestScore = Float.MAX_VALUE;
            manager.bestValues.bestCost = Float.MAX_VALUE;

            if (!silent) {
                // navigating
                manager.state = 4;
                // This sets the segment and point indices at once; it can also move the state to 1
                // on arrival or to 3 by starting another calculation.
                manager.onLocationUpdate(LocationTracker.INSTANCE.lastFix);

                // check state as onLocationUpdate could change it!
                if (manager.state == 4) {
                    for (NavigationListener listener : manager.listeners) {
                        listener.onRouteCalculated(manager.route, silent);
                    }

                    // automatically set up auto update after the route calculation
                    if (manager.preferences.getBoolean("routingPreference.autoupdateRoute", false)) {
                        // Auto update is armed only here, after a successful non-silent
                        // calculation.
                        manager.setAutoUpdate(true);
                    }
                }
            } else {
                // A silent result only hands over the route: the state is unchanged and no fix is
                // snapped.
                for (NavigationListener listener : manager.listeners) {
                    listener.onRouteCalculated(manager.route, silent);
                }
            }

        } else {
            // retry the calculation later
            manager.rerouteRunnable = () -> manager.calculateRoute(true, false);

            // post a re-route task
            if (manager.handler != null) {
                manager.handler.postDelayed(manager.rerouteRunnable, 3000);
            }
        }
    }
}
