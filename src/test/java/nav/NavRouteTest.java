/*
 * Puts a ready route into the shared NavigationManager and feeds it fixes through
 * onLocationUpdate. Snapping, segment advance, replanning and arrival are checked through route
 * fields and recorded callbacks. Distances in the comments follow from the fixture: 0.001 degree
 * of latitude is about 111 m, and 0.001 degree of longitude at 47.5° is about 75 m. The last test
 * checks DistanceUtil's rounding on its own.
 */
package nav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static nav.NavFixtures.gps;

import app.navigation.NavigationManager;
import app.route.Route;

import com.pribeza.egerut.model.Address;

import geo.LatLng;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import util.DistanceUtil;

/** Following a route: matching, advance, deviation, arrival, and the distances on the route. */
@RunWith(RobolectricTestRunner.class)
public class NavRouteTest {

    private final NavigationManager nav = NavigationManager.INSTANCE;
    private final List<String> events = new ArrayList<>();
    private Route route;

    @Before
    public void navigate() {
        route = NavFixtures.route();
        nav.route = route;
        nav.destination = new Address(new LatLng(47.504, 19.006));
        // State 4 is the state NavRequestTest asserts after a successful calculation.
        nav.state = 4;
        // Best values start at the largest float, so they hold no result from an earlier test.
        nav.bestValues.bestScore = Float.MAX_VALUE;
        nav.bestValues.bestCost = Float.MAX_VALUE;
        nav.listeners.add(NavFixtures.recorder(events));
    }

    @After
    public void reset() {
        // The manager is a singleton, so its route and listeners are reset for the next test.
        nav.resetRouting();
        nav.listeners.clear();
    }

    @Test
    public void snapsOntoTheRouteAndAdvances() {
        // The fix is 0.00001 degree east of the road, under a metre, so it snaps onto the first
        // leg at point index 1.
        nav.onLocationUpdate(gps(47.501, 19.00001, 0.0F));
        assertEquals(Arrays.asList("onRouteProgress"), events);
        assertEquals(0, route.segmentIndex);
        assertEquals(1, route.pointIndex);
        assertEquals(19.0, route.snappedPoint.longitude, 1e-9);
        // 111 m to the waypoint at 47.502, 222 m on to the corner, then 226 + 226: about 785 m.
        assertEquals(111 + 222 + 226 + 226, route.remainingDistance(route.snappedPoint), 3);
        // 333 = 111 + 222, the distance up to the right turn.
        assertEquals(333, route.getNextDistance(), 2);

        // Halfway along segment 1, so the manager advances and then reports progress again.
        nav.onLocationUpdate(gps(47.504, 19.0015, 90.0F));
        assertEquals(Arrays.asList("onRouteProgress", "onRouteAdvanced", "onRouteProgress"), events);
        assertEquals(1, route.segmentIndex);
        // the silent segment is passed over: the next action is the arrival at the end
        assertEquals(27, route.getSegment(0, true).actionType);
        // 113 m left on the silent segment plus 226 m on the last one.
        assertEquals(113 + 226, route.getNextDistance(), 2);
        // 45 is half of segment 1's cost of 30 plus segment 2's full 30.
        assertEquals(45.0, route.getRemainingTime(), 1.0);
    }

    @Test
    public void replansOnlyBeyondTheDeviationThreshold() {
        nav.onLocationUpdate(gps(47.501, 19.0, 0.0F));
        nav.onLocationUpdate(gps(47.501, 19.00067, 0.0F)); // 50 m beside the road
        // 50 m off the road keeps state 4, so the threshold lies between 50 and 100 m.
        assertEquals(4, nav.state);
        nav.onLocationUpdate(gps(47.501, 19.00135, 0.0F)); // 100 m beside it
        assertEquals(Arrays.asList("onRouteProgress", "onRouteProgress", "onRouteUpdateRequested",
                "onRecalculating"), events);
        // State 3 is the replanning state entered with onRecalculating.
        assertEquals(3, nav.state);
    }

    @Test
    public void arrivalUnder50MetresClearsTheRoute() {
        // This fix lies on the last segment; passing two segments in one step still gives a single
        // onRouteAdvanced.
        nav.onLocationUpdate(gps(47.504, 19.005, 90.0F)); // 75 m before the end
        nav.onLocationUpdate(gps(47.504, 19.0058, 90.0F)); // 15 m
        assertEquals(Arrays.asList("onRouteAdvanced", "onRouteProgress", "onRouteCleared"), events);
        // Arrival returns the manager to state 1 with no route.
        assertEquals(1, nav.state);
        assertNull(nav.route);
    }

    @Test
    public void roundsDistancesToTheClipSteps() {
        // 7 stays 7; 104 and 445 go to the nearest 50; 995 and 9950 round up to 1000 and 10000;
        // 12400 goes to the nearest thousand.
        assertEquals(7, DistanceUtil.roundDistance(7));
        assertEquals(100, DistanceUtil.roundDistance(104));
        assertEquals(450, DistanceUtil.roundDistance(445));
        assertEquals(1000, DistanceUtil.roundDistance(995));
        assertEquals(10000, DistanceUtil.roundDistance(9950));
        assertEquals(12000, DistanceUtil.roundDistance(12400));
        // 445.2 is shown as whole metres, while 1460 appears as 1.5 in the same m field.
        assertEquals("445", DistanceUtil.format(445.2F).m);
        assertEquals("1.5", DistanceUtil.format(1460.0F).m);
    }
}
