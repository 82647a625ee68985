package app.navigation;

import app.route.Route;

import com.pribeza.egerut.model.Address;

/**
 * Receiver of navigation events.
 */
public interface NavigationListener {

    /**
     * A route was calculated.
     *
     * @param route  calculated route
     * @param silent whether the calculation was started silently
     */
    void onRouteCalculated(Route route, boolean silent);

    /**
     * The destination was reached and the route was dropped.
     */
    void onRouteCleared();

    /**
     * A route calculation was started.
     */
    void onRecalculating();

    /**
     * The position deviated from the route and a new route is requested.
     */
    void onRouteUpdateRequested();

    /**
     * A new destination was set.
     *
     * @param destination
     */
    void onDestinationSet(Address destination);

    /**
     * The position moved on to a later route segment.
     *
     * @param route
     * @param count number of segments advanced
     */
    void onRouteAdvanced(Route route, int count);

    /**
     * Position fixed on the route.
     *
     * @param route
     */
    void onRouteProgress(Route route);
}
