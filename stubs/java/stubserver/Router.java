// Stand-in for the routing server's route planner: shortest paths over the road graph of stubs/data.
package stubserver;

import app.route.NavAction;
import app.route.RoadType;
import app.route.RouteSegment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;

final class Router {

    /** Cost factor of an edge the user asked to avoid: used only when no other way is near. */
    private static final double AVOID_FACTOR = 100;

    /** An edge passed forwards or backwards between the fractions t0 and t1 of it. */
    private static final class Step {
        final MapData.Edge edge;
        final boolean reversed;
        final double t0, t1;
        /** The node the step leaves, null for the first step (it leaves the start point). */
        final MapData.Node origin;

        Step(MapData.Edge edge, boolean reversed, double t0, double t1, MapData.Node origin) {
            this.edge = edge;
            this.reversed = reversed;
            this.t0 = t0;
            this.t1 = t1;
            this.origin = origin;
        }

        double metres() {
            return Math.abs(t1 - t0) * edge.length;
        }
    }

    private final boolean shortest;
    private final boolean avoidHighways, avoidTolls, avoidDirt, avoidFerries;

    /** prefs as the app sends them: routingType and routingPreference.* = "restrict" / "allow". */
    Router(Map<?, ?> prefs) {
        this.shortest = "shortest".equals(prefs.get("routingType"));
        this.avoidHighways = "restrict".equals(prefs.get("routingPreference.highway"));
        this.avoidTolls = "restrict".equals(prefs.get("routingPreference.tolls"));
        this.avoidDirt = "restrict".equals(prefs.get("routingPreference.dirtRoad"));
        this.avoidFerries = "restrict".equals(prefs.get("routingPreference.ferry"));
    }

    /** Roads a car may use. */
    static boolean drivable(MapData.Edge e) {
        switch (e.street.type) {
            case PASSENGER_FERRY:
            case SIDEWALK:
            case STAIRWAY:
            case RAILWAY_MAIN:
            case RAILWAY_LOCAL:
            case BOUNDARY_COUNTRY:
                return false;
            default:
                return true;
        }
    }

    /** km/h. */
    private static double speed(RoadType type) {
        switch (type) {
            case MOTORWAY:
                return 110;
            case SEMI_MOTORWAY:
                return 90;
            case A_ROAD:
                return 80;
            case B_ROAD:
                return 60;
            case C_ROAD:
            case SLIP_ROAD:
            case TUNNEL:
                return 50;
            case D_ROAD:
                return 40;
            case STREET:
                return 30;
            case DIRT_ROAD:
                return 15;
            case PARKING:
            case FERRY:
                return 8;
            default:
                return 5;
        }
    }

    boolean avoided(MapData.Edge e) {
        MapData.Street s = e.street;
        return avoidHighways && (s.type == RoadType.MOTORWAY || s.type == RoadType.SEMI_MOTORWAY)
            || avoidTolls && s.toll || avoidDirt && s.dirt || avoidFerries && s.ferry;
    }

    /** Seconds to drive metres of the edge. */
    private static double seconds(MapData.Edge e, double metres) {
        return metres / (speed(e.street.type) / 3.6);
    }

    /** The cost the search minimises for a whole edge. */
    private double weight(MapData.Edge e) {
        double w = shortest ? e.length : seconds(e, e.length);
        return avoided(e) ? w * AVOID_FACTOR : w;
    }

    /** The segments from src to dst, the last one ARRIVAL; null when no road leads there. */
    List<RouteSegment> route(MapData.Snap src, MapData.Snap dst) {
        Map<MapData.Node, Double> dist = new HashMap<>();
        Map<MapData.Node, Step> via = new HashMap<>();
        PriorityQueue<Object[]> queue = new PriorityQueue<>((a, b) -> Double.compare((Double) a[0], (Double) b[0]));
        MapData.Edge e0 = src.edge;
        reach(dist, via, queue, e0.to, (1 - src.t) * weight(e0), new Step(e0, false, src.t, 1, null));
        if (!e0.street.oneWay) {
            reach(dist, via, queue, e0.from, src.t * weight(e0), new Step(e0, true, src.t, 0, null));
        }
        while (!queue.isEmpty()) {
            Object[] head = queue.poll();
            MapData.Node n = (MapData.Node) head[1];
            double d = (Double) head[0];
            if (d > dist.get(n)) {
                continue;
            }
            for (MapData.Edge e : n.edges) {
                if (!drivable(e)) {
                    continue;
                }
                if (e.from == n) {
                    reach(dist, via, queue, e.to, d + weight(e), new Step(e, false, 0, 1, n));
                }
                if (e.to == n && !e.street.oneWay) {
                    reach(dist, via, queue, e.from, d + weight(e), new Step(e, true, 1, 0, n));
                }
            }
        }
        MapData.Edge f = dst.edge;
        double best = Double.POSITIVE_INFINITY;
        Step last = null;
        if (e0 == f && (dst.t >= src.t || !f.street.oneWay)) {
            best = Math.abs(dst.t - src.t) * weight(f);
            last = new Step(f, dst.t < src.t, src.t, dst.t, null);
        }
        Double viaFrom = dist.get(f.from);
        if (viaFrom != null && viaFrom + dst.t * weight(f) < best) {
            best = viaFrom + dst.t * weight(f);
            last = new Step(f, false, 0, dst.t, f.from);
        }
        Double viaTo = dist.get(f.to);
        if (viaTo != null && !f.street.oneWay && viaTo + (1 - dst.t) * weight(f) < best) {
            last = new Step(f, true, 1, dst.t, f.to);
        }
        if (last == null) {
            return null;
        }
        List<Step> steps = new ArrayList<>();
        for (Step s = last; s != null; s = s.origin == null ? null : via.get(s.origin)) {
            steps.add(s);
        }
        Collections.reverse(steps);
        // Pieces shorter than half a metre (a start or end on a junction) carry no driving.
        if (steps.size() > 1) {
            steps.removeIf(s -> s.metres() < 0.5);
            if (steps.isEmpty()) {
                steps.add(last);
            }
        }
        List<RouteSegment> segments = new ArrayList<>();
        for (int i = 0; i < steps.size(); i++) {
            Step s = steps.get(i);
            RouteSegment seg = new RouteSegment();
            seg.edgeId = s.edge.id;
            seg.reversed = s.reversed;
            seg.restricted = avoided(s.edge);
            seg.type = s.edge.street.type;
            seg.navigationActionType = i + 1 < steps.size() ? turn(s, steps.get(i + 1)) : NavAction.ARRIVAL;
            seg.costEstimated = seconds(s.edge, s.metres());
            // named by the street its action leads onto, which the app shows beside that action
            seg.streetName = (i + 1 < steps.size() ? steps.get(i + 1) : s).edge.street.name;
            seg.setFieldsBitmap = 0x0f;
            seg.waypoints = new ArrayList();
            MapData.Snap a = MapData.at(s.edge, s.t0), b = MapData.at(s.edge, s.t1);
            seg.waypoints.add(RoutingServer.wgs(a.lat, a.lon));
            seg.waypoints.add(RoutingServer.wgs(b.lat, b.lon));
            segments.add(seg);
        }
        return segments;
    }

    private static void reach(Map<MapData.Node, Double> dist, Map<MapData.Node, Step> via,
            PriorityQueue<Object[]> queue, MapData.Node n, double d, Step step) {
        Double known = dist.get(n);
        if (known == null || d < known) {
            dist.put(n, d);
            via.put(n, step);
            queue.add(new Object[] {d, n});
        }
    }

    private static double heading(Step s) {
        MapData.Node a = s.reversed ? s.edge.to : s.edge.from, b = s.reversed ? s.edge.from : s.edge.to;
        return MapData.bearing(a.lat, a.lon, b.lat, b.lon);
    }

    /** The manoeuvre from step a onto step b, from the angle between them (right is positive). */
    private static NavAction turn(Step a, Step b) {
        RoadType from = a.edge.street.type, to = b.edge.street.type;
        if (to == RoadType.FERRY && from != RoadType.FERRY) {
            return NavAction.FERRY;
        }
        if (to == RoadType.TUNNEL && from != RoadType.TUNNEL) {
            return NavAction.TUNNEL;
        }
        if (from == RoadType.MOTORWAY && to == RoadType.SLIP_ROAD) {
            return NavAction.HIGHWAY_EXIT;
        }
        double angle = (heading(b) - heading(a) + 540) % 360 - 180;
        double size = Math.abs(angle);
        boolean right = angle > 0;
        if (size <= 20) {
            return a.edge.street == b.edge.street ? NavAction.SILENT_FORWARD : NavAction.FORWARD;
        } else if (size <= 45) {
            return right ? NavAction.EASY_RIGHT : NavAction.EASY_LEFT;
        } else if (size <= 135) {
            return right ? NavAction.RIGHT : NavAction.LEFT;
        }
        return right ? NavAction.HARD_RIGHT : NavAction.HARD_LEFT;
    }
}
