/*
 * Implements every NavigationListener callback except onDestinationSet as a final empty method, so
 * a concrete subclass supplies only the destination callback and cannot override the other six.
 */
package app.navigation;

import app.route.Route;

/**
 * Listener with empty callbacks; subclasses only implement {@link #onDestinationSet}.
 */
public abstract class NavigationListenerAdapter implements NavigationListener {

    @Override
    public final void onRouteCalculated(Route route, boolean silent) {

    }

    @Override
    public final void onRouteCleared() {

    }

    @Override
    public final void onRecalculating() {

    }

    @Override
    public final void onRouteUpdateRequested() {

    }

    @Override
    public final void onRouteAdvanced(Route route, int steps) {

    }

    @Override
    public final void onRouteProgress(Route route) {

    }
}
