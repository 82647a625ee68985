/*
 * Builds shared test data: a three-segment Route with estimated costs and street names, GPS
 * LocationFix values, and a dynamic proxy that records listener callbacks as strings. The route
 * and segment builders fill RouteDto and RouteSegment fields directly and pass them to the Route
 * constructor. recorder returns any listener interface backed by one shared event list.
 */
package nav;

import app.location.LocationFix;
import app.location.LocationProvider;
import app.navigation.NavigationListener;
import app.route.LatLngWgs84;
import app.route.NavAction;
import app.route.Route;
import app.route.RouteDto;
import app.route.RouteSegment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A small route north then east through Budapest, and a recorder of navigation events. */
final class NavFixtures {

    /** 445 m north ending in RIGHT, 226 m east ending silently, 226 m east ending in ARRIVAL. */
    static Route route() {
        // The first leg spans 0.004 degree of latitude, about 445 m; the other two span 0.003
        // degree of longitude at 47.5° north, about 226 m each.
        return route(segment(11, NavAction.RIGHT, 47.500, 19.000, 47.502, 19.000, 47.504, 19.000),
                segment(12, NavAction.SILENT_FORWARD, 47.504, 19.000, 47.504, 19.003),
                segment(13, NavAction.ARRIVAL, 47.504, 19.003, 47.504, 19.006));
    }

    static Route route(RouteSegment... segments) {
        RouteDto dto = new RouteDto();
        // Route id 7 is what RouteStatCollector reports as its session id.
        dto.routeId = 7;
        dto.routeSegments = new ArrayList(Arrays.asList(segments));
        return new Route(dto);
    }

    /**
     * Coordinates come in lat, lon pairs; an odd count makes latLon[i + 1] throw.
     */
    static RouteSegment segment(int edge, NavAction action, double... latLon) {
        RouteSegment s = new RouteSegment();
        s.edgeId = edge;
        s.navigationActionType = action;
        // Every segment gets the same estimated cost of 30, so time-based assertions can be worked
        // out from segment fractions.
        s.costEstimated = 30.0;
        s.streetName = "street " + edge;
        s.waypoints = new ArrayList();
        for (int i = 0; i < latLon.length; i += 2) {
            LatLngWgs84 p = new LatLngWgs84();
            p.lat = latLon[i];
            p.lon = latLon[i + 1];
            s.waypoints.add(p);
        }
        return s;
    }

    static LocationFix gps(double lat, double lon, float bearing) {
        // Speed 10, accuracy 5 and the current time are fixed, so only position and bearing vary;
        // with speed 10 the screen shows 36.
        return new LocationFix(LocationProvider.GPS, lat, lon, 0.0, 10.0F, bearing, 5.0F, System.currentTimeMillis());
    }

    static NavigationListener recorder(List<String> events) {
        return recorder(NavigationListener.class, events);
    }

    /** A listener that records the names of the callbacks it gets, with a provider passed second. */
    static <T> T recorder(Class<T> type, List<String> events) {
        return type.cast(Proxy.newProxyInstance(NavFixtures.class.getClassLoader(),
                new Class[] {type}, (proxy, method, args) -> {
                    // Object methods are not recorded: equals compares identity and the others
                    // return 0, so the proxy can be added to and removed from lists.
                    if (method.getDeclaringClass() == Object.class) {
                        return method.getName().equals("equals") ? proxy == args[0] : (Object) 0;
                    }
                    // The provider is appended when the second argument is an enum, e.g.
                    // onLocation(fix, GPS) is recorded as onLocationGPS.
                    events.add(method.getName() + (args != null && args.length == 2
                            && args[1] instanceof Enum ? args[1] : ""));
                    // Returning null suits void callbacks; a method returning a primitive would
                    // fail when unboxing.
                    return null;
                }));
    }
}
