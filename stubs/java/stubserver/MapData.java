// Stand-in for the routing server's map database: the data set of stubs/data, searched and measured.
package stubserver;

import app.route.IconSize;
import app.route.PlaceType;
import app.route.RoadType;

import java.awt.Color;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

final class MapData {

    static final double EARTH_RADIUS = 6371000.0D;

    static final class Settlement {
        int id;
        String name;
        double lat, lon;
        IconSize size;
    }

    static final class Node {
        int id;
        double lat, lon;
        final List<Edge> edges = new ArrayList<>();
    }

    static final class Street {
        int id;
        Settlement settlement;
        String name;
        short minHouse, maxHouse;
        RoadType type;
        boolean oneWay, toll, ferry, dirt;
        final List<Edge> edges = new ArrayList<>();
        double length;
    }

    /** One piece of a street between two neighbouring nodes; a one-way edge runs from → to. */
    static final class Edge {
        int id;
        Street street;
        Node from, to;
        double length;
        /** Metres along the street to {@code from}. */
        double offset;
    }

    static final class Area {
        PlaceType type;
        List<double[]> ring = new ArrayList<>();
    }

    static final class Category {
        int id, parentId, iconId;
        String name;
    }

    static final class Place {
        int id, iconId;
        Category category;
        String name, address, phone, url;
        double lat, lon;
    }

    static final class Icon {
        String shape;
        Color colour;
    }

    /** A point on an edge: t = 0 at its from node, 1 at its to node. */
    static final class Snap {
        Edge edge;
        double t, lat, lon, distance;
    }

    final Map<Integer, Settlement> settlements = new LinkedHashMap<>();
    final Map<Integer, Node> nodes = new HashMap<>();
    final Map<Integer, Street> streets = new LinkedHashMap<>();
    final List<Edge> edges = new ArrayList<>();
    final List<Area> areas = new ArrayList<>();
    final Map<Integer, Category> categories = new LinkedHashMap<>();
    final List<Place> places = new ArrayList<>();
    final Map<Integer, Icon> icons = new HashMap<>();

    static MapData load(Path file) throws IOException {
        MapData data = new MapData();
        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] f = line.split("\\|", -1);
            switch (f[0]) {
                case "settlement": {
                    Settlement s = new Settlement();
                    s.id = Integer.parseInt(f[1]);
                    s.name = f[2];
                    s.lat = Double.parseDouble(f[3]);
                    s.lon = Double.parseDouble(f[4]);
                    s.size = IconSize.valueOf(f[5]);
                    data.settlements.put(s.id, s);
                    break;
                }
                case "node": {
                    Node n = new Node();
                    n.id = Integer.parseInt(f[1]);
                    n.lat = Double.parseDouble(f[2]);
                    n.lon = Double.parseDouble(f[3]);
                    data.nodes.put(n.id, n);
                    break;
                }
                case "street":
                    data.addStreet(f);
                    break;
                case "area": {
                    Area a = new Area();
                    a.type = PlaceType.valueOf(f[1]);
                    for (String corner : f[2].split(";")) {
                        String[] c = corner.trim().split(" ");
                        a.ring.add(new double[] {Double.parseDouble(c[0]), Double.parseDouble(c[1])});
                    }
                    data.areas.add(a);
                    break;
                }
                case "category": {
                    Category c = new Category();
                    c.id = Integer.parseInt(f[1]);
                    c.parentId = Integer.parseInt(f[2]);
                    c.iconId = Integer.parseInt(f[3]);
                    c.name = f[4];
                    data.categories.put(c.id, c);
                    break;
                }
                case "place": {
                    Place p = new Place();
                    p.id = Integer.parseInt(f[1]);
                    p.category = data.categories.get(Integer.parseInt(f[2]));
                    p.iconId = Integer.parseInt(f[3]);
                    p.name = f[4];
                    p.lat = Double.parseDouble(f[5]);
                    p.lon = Double.parseDouble(f[6]);
                    p.address = f[7];
                    p.phone = f[8].isEmpty() ? null : f[8];
                    p.url = f[9].isEmpty() ? null : f[9];
                    data.places.add(p);
                    break;
                }
                case "icon": {
                    Icon i = new Icon();
                    i.shape = f[2];
                    i.colour = Color.decode(f[3]);
                    data.icons.put(Integer.parseInt(f[1]), i);
                    break;
                }
                default:
                    throw new IOException("Unknown record: " + line);
            }
        }
        return data;
    }

    private void addStreet(String[] f) {
        Street s = new Street();
        s.id = Integer.parseInt(f[1]);
        s.settlement = settlements.get(Integer.parseInt(f[2]));
        s.name = f[3];
        s.minHouse = Short.parseShort(f[4]);
        s.maxHouse = Short.parseShort(f[5]);
        s.type = RoadType.valueOf(f[6]);
        List<String> flags = Arrays.asList(f[7].split(","));
        s.oneWay = flags.contains("oneway");
        s.toll = flags.contains("toll");
        s.ferry = flags.contains("ferry");
        s.dirt = flags.contains("dirt");
        String[] ids = f[8].split(",");
        for (int i = 1; i < ids.length; i++) {
            Edge e = new Edge();
            e.id = s.id * 100 + i;
            e.street = s;
            e.from = nodes.get(Integer.parseInt(ids[i - 1]));
            e.to = nodes.get(Integer.parseInt(ids[i]));
            e.length = distance(e.from.lat, e.from.lon, e.to.lat, e.to.lon);
            e.offset = s.length;
            s.length += e.length;
            s.edges.add(e);
            edges.add(e);
            e.from.edges.add(e);
            e.to.edges.add(e);
        }
        streets.put(s.id, s);
    }

    /** Lower case without accents, so that "erh" finds "Érhegy". */
    static String fold(String s) {
        return Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "")
            .toLowerCase(Locale.ROOT);
    }

    /** The items whose name starts with prefix, ordered by name, then offset and limit (≤ 0: all). */
    static <T> List<T> prefixPage(Iterable<T> items, Function<T, String> name,
            String prefix, int limit, int offset) {
        String p = fold(prefix == null ? "" : prefix);
        List<T> found = new ArrayList<>();
        for (T item : items) {
            if (fold(name.apply(item)).startsWith(p)) {
                found.add(item);
            }
        }
        found.sort(Comparator.comparing(item -> fold(name.apply(item))));
        int from = Math.min(Math.max(offset, 0), found.size());
        int to = limit > 0 ? Math.min(from + limit, found.size()) : found.size();
        return new ArrayList<>(found.subList(from, to));
    }

    /** The streets of a settlement that have addresses (ferry crossings have none). */
    List<Street> streetsOf(int settlementId) {
        List<Street> list = new ArrayList<>();
        for (Street s : streets.values()) {
            if (s.settlement.id == settlementId && !s.ferry) {
                list.add(s);
            }
        }
        return list;
    }

    /** Great-circle distance in metres. */
    static double distance(double lat1, double lon1, double lat2, double lon2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2)
            + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.sqrt(a));
    }

    /** Initial bearing from the first point to the second, degrees clockwise from north. */
    static double bearing(double lat1, double lon1, double lat2, double lon2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2), dl = Math.toRadians(lon2 - lon1);
        double y = Math.sin(dl) * Math.cos(p2);
        double x = Math.cos(p1) * Math.sin(p2) - Math.sin(p1) * Math.cos(p2) * Math.cos(dl);
        return (Math.toDegrees(Math.atan2(y, x)) + 360) % 360;
    }

    /** The point of the edges nearest to (lat, lon), null when no edge passes the filter. */
    Snap nearest(double lat, double lon, Predicate<Edge> filter) {
        // A flat frame around the point is exact enough over a town's few kilometres.
        double ky = Math.toRadians(EARTH_RADIUS), kx = ky * Math.cos(Math.toRadians(lat));
        Snap best = null;
        for (Edge e : edges) {
            if (!filter.test(e)) {
                continue;
            }
            double ax = (e.from.lon - lon) * kx, ay = (e.from.lat - lat) * ky;
            double bx = (e.to.lon - lon) * kx, by = (e.to.lat - lat) * ky;
            double dx = bx - ax, dy = by - ay, len2 = dx * dx + dy * dy;
            double t = len2 == 0 ? 0 : Math.max(0, Math.min(1, -(ax * dx + ay * dy) / len2));
            double d = Math.hypot(ax + t * dx, ay + t * dy);
            if (best == null || d < best.distance) {
                best = at(e, t);
                best.distance = d;
            }
        }
        return best;
    }

    static Snap at(Edge e, double t) {
        Snap s = new Snap();
        s.edge = e;
        s.t = t;
        s.lat = e.from.lat + t * (e.to.lat - e.from.lat);
        s.lon = e.from.lon + t * (e.to.lon - e.from.lon);
        return s;
    }

    /** The house number at a point of a street with houses, spread evenly along it. */
    static short houseNumber(Snap s) {
        Street street = s.edge.street;
        double along = street.length == 0 ? 0 : (s.edge.offset + s.t * s.edge.length) / street.length;
        return (short) Math.round(street.minHouse + along * (street.maxHouse - street.minHouse));
    }

    /** Where a house number lies on its street; the street's middle when number is null. */
    static Snap housePosition(Street street, Short number) {
        double along = 0.5;
        if (number != null && street.maxHouse > street.minHouse) {
            along = (double) (number - street.minHouse) / (street.maxHouse - street.minHouse);
        }
        double metres = along * street.length;
        for (Edge e : street.edges) {
            if (metres <= e.offset + e.length || e == street.edges.get(street.edges.size() - 1)) {
                return at(e, e.length == 0 ? 0 : Math.min(1, (metres - e.offset) / e.length));
            }
        }
        return null;
    }

    /** All categories under id, id itself included. */
    List<Category> subtree(int id) {
        List<Category> list = new ArrayList<>();
        for (Category c : categories.values()) {
            if (c.id == id) {
                list.add(c);
            } else if (c.parentId == id) {
                list.addAll(subtree(c.id));
            }
        }
        return list;
    }

    int placeCount(Category category) {
        List<Category> tree = subtree(category.id);
        int count = 0;
        for (Place p : places) {
            if (tree.contains(p.category)) {
                count++;
            }
        }
        return count;
    }
}
