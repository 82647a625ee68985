// Stand-in for the routing server: the app's Thrift service (binary protocol over HTTP) on 127.0.0.1:9090.
package stubserver;

import app.route.AddressDTO;
import app.route.GeometryDTO;
import app.route.GeometryType;
import app.route.GetAddressByPositionArgs;
import app.route.GetAddressByPositionResult;
import app.route.GetMapArgs;
import app.route.GetMapResult;
import app.route.GetPlaceCategoriesArgs;
import app.route.GetPlaceCategoriesResult;
import app.route.GetPlaceIconsArgs;
import app.route.GetPlaceIconsResult;
import app.route.GetPlacesResult;
import app.route.GetRouteArgs;
import app.route.GetRouteResult;
import app.route.GetSettlementsArgs;
import app.route.GetSettlementsResult;
import app.route.GetStreetsArgs;
import app.route.GetStreetsResult;
import app.route.IconSize;
import app.route.PlaceIconSize;
import app.route.LatLngMercator;
import app.route.LatLngWgs84;
import app.route.MapInfoPoint;
import app.route.MapPolygonDTO;
import app.route.MapPolyline;
import app.route.MapTileDTO;
import app.route.PlaceCategory;
import app.route.PlaceDTO;
import app.route.PlaceIconDTO;
import app.route.PlaceType;
import app.route.PlacesArgs;
import app.route.RegisterUserArgs;
import app.route.RegisterUserResult;
import app.route.RouteDto;
import app.route.RouteSegment;
import app.route.SendRouteStatsArgs;
import app.route.SendRouteStatsResult;
import app.route.SettlementDTO;
import app.route.StreetDto;
import com.pribeza.egerut.thrift.RouteBuildingException;
import com.pribeza.egerut.thrift.UnknownAddressException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import coords.CoordinateConverter;
import geo.IntPoint;
import geo.LatLng;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;
import org.apache.thrift.TSerializable;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.transport.TMemoryBuffer;
import org.apache.thrift.transport.TMemoryInputTransport;

public final class RoutingServer {

    /** How far a position may lie from the nearest road to start or end a route there. */
    private static final double ROUTE_SNAP_LIMIT = 2000;

    private final MapData data;
    private final AtomicInteger userIds = new AtomicInteger();
    private final AtomicInteger routeIds = new AtomicInteger();
    /** What sendRouteStats received, in arrival order: userId, routeId and the statistics. */
    final List<Object[]> routeStats = Collections.synchronizedList(new ArrayList<>());

    RoutingServer(MapData data) {
        this.data = data;
    }

    /** Arguments: [data file], default stubs/data/map.txt. */
    public static void main(String[] args) throws IOException {
        System.setProperty("java.awt.headless", "true");
        RoutingServer server = new RoutingServer(
            MapData.load(Paths.get(args.length > 0 ? args[0] : "stubs/data/map.txt")));
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 9090), 0);
        http.createContext("/", server::handle);
        http.start();
        System.out.println("Routing stand-in listening on http://127.0.0.1:9090/");
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            byte[] body = exchange.getRequestBody().readAllBytes();
            TMemoryBuffer reply = new TMemoryBuffer(1024);
            process(new TBinaryProtocol(new TMemoryInputTransport(body)), new TBinaryProtocol(reply));
            exchange.getResponseHeaders().set("Content-Type", "application/x-thrift");
            exchange.sendResponseHeaders(200, reply.length());
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply.getArray(), 0, reply.length());
            }
        } catch (TException e) {
            // The request was no Thrift message at all: nothing to reply to.
            exchange.sendResponseHeaders(400, -1);
        } finally {
            exchange.close();
        }
    }

    private void process(TProtocol in, TProtocol out) throws TException {
        TMessage call = in.readMessageBegin();
        TSerializable args = argsOf(call.name);
        TApplicationException failure = null;
        TSerializable result = null;
        if (args == null) {
            TProtocolUtil.skip(in, TType.STRUCT);
            in.readMessageEnd();
            failure = new TApplicationException(TApplicationException.UNKNOWN_METHOD,
                "Invalid method name: '" + call.name + "'");
        } else {
            try {
                args.read(in);
                in.readMessageEnd();
                result = serve(call.name, args);
            } catch (TProtocolException e) {
                failure = new TApplicationException(TApplicationException.PROTOCOL_ERROR, e.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace();
                failure = new TApplicationException(TApplicationException.INTERNAL_ERROR,
                    "Internal error processing " + call.name + ": " + e);
            }
        }
        if (failure != null) {
            out.writeMessageBegin(new TMessage(call.name, TMessageType.EXCEPTION, call.seqid));
            failure.write(out);
        } else {
            out.writeMessageBegin(new TMessage(call.name, TMessageType.REPLY, call.seqid));
            result.write(out);
        }
        out.writeMessageEnd();
        out.getTransport().flush();
    }

    private static TSerializable argsOf(String method) {
        switch (method) {
            case "getAddressByPosition":
                return new GetAddressByPositionArgs();
            case "getMap":
                return new GetMapArgs();
            case "getPlaceCategories":
                return new GetPlaceCategoriesArgs();
            case "getPlaceIcons":
                return new GetPlaceIconsArgs();
            case "getPlaces":
                return new PlacesArgs();
            case "getRoute":
                return new GetRouteArgs();
            case "getSettlements":
                return new GetSettlementsArgs();
            case "getStreets":
                return new GetStreetsArgs();
            case "registerUser":
                return new RegisterUserArgs();
            case "sendRouteStats":
                return new SendRouteStatsArgs();
            default:
                return null;
        }
    }

    private TSerializable serve(String method, TSerializable args) {
        switch (method) {
            case "getAddressByPosition":
                return getAddressByPosition((GetAddressByPositionArgs) args);
            case "getMap":
                return getMap((GetMapArgs) args);
            case "getPlaceCategories":
                return getPlaceCategories((GetPlaceCategoriesArgs) args);
            case "getPlaceIcons":
                return getPlaceIcons((GetPlaceIconsArgs) args);
            case "getPlaces":
                return getPlaces((PlacesArgs) args);
            case "getRoute":
                return getRoute((GetRouteArgs) args);
            case "getSettlements":
                return getSettlements((GetSettlementsArgs) args);
            case "getStreets":
                return getStreets((GetStreetsArgs) args);
            case "registerUser":
                return registerUser();
            default:
                return sendRouteStats((SendRouteStatsArgs) args);
        }
    }

    // --- Search ---

    private GetSettlementsResult getSettlements(GetSettlementsArgs args) {
        GetSettlementsResult result = new GetSettlementsResult();
        result.success = new ArrayList();
        for (MapData.Settlement s : MapData.prefixPage(data.settlements.values(), s -> s.name,
                args.startingChars, args.limit, args.offset)) {
            result.success.add(settlement(s));
        }
        return result;
    }

    private GetStreetsResult getStreets(GetStreetsArgs args) {
        GetStreetsResult result = new GetStreetsResult();
        result.success = new ArrayList();
        for (MapData.Street s : MapData.prefixPage(data.streetsOf(args.settlementId), s -> s.name,
                args.startingChars, args.limit, args.offset)) {
            result.success.add(street(s));
        }
        return result;
    }

    // --- Addresses and routes ---

    /** Streets that have addresses and can be driven to. */
    private static boolean addressable(MapData.Edge e) {
        return Router.drivable(e) && !e.street.ferry;
    }

    private GetAddressByPositionResult getAddressByPosition(GetAddressByPositionArgs args) {
        GetAddressByPositionResult result = new GetAddressByPositionResult();
        MapData.Snap snap = args.position == null ? null
            : data.nearest(args.position.lat, args.position.lon, RoutingServer::addressable);
        if (snap == null || snap.distance > args.distanceLimit) {
            result.uaEx = unknown("No address within " + args.distanceLimit + " m");
        } else {
            result.success = address(snap);
        }
        return result;
    }

    private GetRouteResult getRoute(GetRouteArgs args) {
        GetRouteResult result = new GetRouteResult();
        MapData.Snap src = resolve(args.srcAddress), dst = resolve(args.dstAddress);
        if (src == null || dst == null) {
            result.uaEx = unknown("Unknown address");
            result.uaEx.unknownAddresses = new ArrayList();
            if (src == null) {
                result.uaEx.unknownAddresses.add(args.srcAddress);
            }
            if (dst == null) {
                result.uaEx.unknownAddresses.add(args.dstAddress);
            }
            result.uaEx.unknownAddresses.removeIf(a -> a == null);
            return result;
        }
        List<RouteSegment> segments = new Router(args.prefs == null ? Collections.emptyMap() : args.prefs)
            .route(src, dst);
        if (segments == null) {
            result.rbEx = new RouteBuildingException();
            result.rbEx.message = "No road leads from " + src.edge.street.name + " to " + dst.edge.street.name;
            return result;
        }
        result.success = new RouteDto();
        result.success.routeId = routeIds.incrementAndGet();
        result.success.issetBitfield = 1;
        result.success.routeSegments = new ArrayList(segments);
        return result;
    }

    /**
     * The road point of an address: by its settlement, street and house number where it names
     * them, the settlement's centre where it names no street, else its position.
     */
    private MapData.Snap resolve(AddressDTO a) {
        if (a == null) {
            return null;
        }
        if (a.settlement == null) {
            if (a.position == null) {
                return null;
            }
            MapData.Snap snap = data.nearest(a.position.lat, a.position.lon, RoutingServer::addressable);
            return snap == null || snap.distance > ROUTE_SNAP_LIMIT ? null : snap;
        }
        for (MapData.Settlement place : data.settlements.values()) {
            if (a.settlement.id != 0 ? place.id == a.settlement.id
                    : MapData.fold(place.name).equals(MapData.fold(String.valueOf(a.settlement.name)))) {
                return a.street == null ? data.nearest(place.lat, place.lon,
                        e -> addressable(e) && e.street.settlement == place)
                    : resolve(place, a);
            }
        }
        return null;
    }

    private MapData.Snap resolve(MapData.Settlement place, AddressDTO a) {
        for (MapData.Street s : data.streetsOf(place.id)) {
            if (a.street.id != 0 ? s.id == a.street.id
                    : MapData.fold(s.name).equals(MapData.fold(String.valueOf(a.street.name)))) {
                if ((a.__isset_bitfield & 1) == 0 || s.maxHouse == 0) {
                    return MapData.housePosition(s, null);
                }
                if (a.houseNumber < s.minHouse || a.houseNumber > s.maxHouse) {
                    return null;
                }
                return MapData.housePosition(s, a.houseNumber);
            }
        }
        return null;
    }

    private static UnknownAddressException unknown(String message) {
        UnknownAddressException e = new UnknownAddressException();
        e.message = message;
        return e;
    }

    // --- Map ---

    private GetMapResult getMap(GetMapArgs args) {
        GetMapResult result = new GetMapResult();
        result.success = new ArrayList();
        for (Object item : args.sliceCenters) {
            LatLngMercator center = (LatLngMercator) item;
            double half = args.sliceResolution / 2.0;
            double[] box = {center.lat - half, center.lon - half, center.lat + half, center.lon + half};
            MapTileDTO tile = new MapTileDTO();
            tile.center = mercator(center.lat, center.lon);
            tile.polygons = new ArrayList();
            tile.polylines = new ArrayList();
            tile.infoPoints = new ArrayList();
            for (MapData.Area area : data.areas) {
                // Country, county and settlement bounds are the server's own: the map draws no
                // ground for them.
                if (area.type.value <= PlaceType.SETTLEMENT.value) {
                    continue;
                }
                List<double[]> ring = new ArrayList<>();
                for (double[] corner : area.ring) {
                    ring.add(project(corner[0], corner[1]));
                }
                for (int side = 0; side < 4; side++) {
                    ring = clip(ring, box, side);
                }
                if (ring.size() >= 3) {
                    MapPolygonDTO polygon = new MapPolygonDTO();
                    polygon.type = area.type;
                    polygon.vertexes = new ArrayList();
                    for (double[] p : ring) {
                        polygon.vertexes.add(mercator(p[0], p[1]));
                    }
                    tile.polygons.add(polygon);
                }
            }
            for (MapData.Street street : data.streets.values()) {
                addPolylines(tile.polylines, street, box, args.labelRequired);
            }
            for (MapData.Settlement s : data.settlements.values()) {
                addInfoPoint(tile.infoPoints, box, s.size, s.name, s.lat, s.lon);
            }
            for (MapData.Place p : data.places) {
                addInfoPoint(tile.infoPoints, box, IconSize.EXTRA_SMALL, p.name, p.lat, p.lon);
            }
            result.success.add(tile);
        }
        return result;
    }

    /** The street's pieces inside box, cut at its edges so that neighbouring slices meet exactly. */
    private static void addPolylines(List lines, MapData.Street street, double[] box, boolean labels) {
        MapPolyline line = null;
        for (MapData.Edge e : street.edges) {
            double[] a = project(e.from.lat, e.from.lon), b = project(e.to.lat, e.to.lon);
            double t0 = 0, t1 = 1;
            double[] d = {b[0] - a[0], b[1] - a[1]};
            // Liang-Barsky: narrow [t0, t1] by each of the four sides of the box.
            for (int side = 0; side < 4 && t0 <= t1; side++) {
                int axis = side % 2;
                double p = side < 2 ? -d[axis] : d[axis];
                double q = side < 2 ? a[axis] - box[side] : box[side] - a[axis];
                if (p == 0) {
                    if (q < 0) {
                        t1 = -1;
                    }
                } else if (p < 0) {
                    t0 = Math.max(t0, q / p);
                } else {
                    t1 = Math.min(t1, q / p);
                }
            }
            if (t0 >= t1) {
                line = null;
                continue;
            }
            LatLngMercator start = mercator(a[0] + t0 * d[0], a[1] + t0 * d[1]);
            LatLngMercator end = mercator(a[0] + t1 * d[0], a[1] + t1 * d[1]);
            LatLngMercator last = line == null ? null : (LatLngMercator) line.vertexes.get(line.vertexes.size() - 1);
            if (last == null || last.lat != start.lat || last.lon != start.lon) {
                line = new MapPolyline();
                line.type = street.type;
                line.oneWay = street.oneWay;
                line.isSetBitfield = 1;
                line.label = labels ? street.name : null;
                line.vertexes = new ArrayList();
                line.vertexes.add(start);
                lines.add(line);
            }
            line.vertexes.add(end);
        }
    }

    /** Sutherland-Hodgman: the part of ring on the inner side of one side of box. */
    private static List<double[]> clip(List<double[]> ring, double[] box, int side) {
        List<double[]> out = new ArrayList<>();
        int axis = side % 2;
        for (int i = 0; i < ring.size(); i++) {
            double[] p = ring.get(i), q = ring.get((i + 1) % ring.size());
            boolean pIn = side < 2 ? p[axis] >= box[side] : p[axis] <= box[side];
            boolean qIn = side < 2 ? q[axis] >= box[side] : q[axis] <= box[side];
            if (pIn) {
                out.add(p);
            }
            if (pIn != qIn) {
                double t = (box[side] - p[axis]) / (q[axis] - p[axis]);
                out.add(new double[] {p[0] + t * (q[0] - p[0]), p[1] + t * (q[1] - p[1])});
            }
        }
        return out;
    }

    private static void addInfoPoint(List points, double[] box, IconSize size, String label,
            double lat, double lon) {
        double[] p = project(lat, lon);
        // Half-open, so that a point on a border belongs to one slice only.
        if (p[0] >= box[0] && p[1] >= box[1] && p[0] < box[2] && p[1] < box[3]) {
            MapInfoPoint point = new MapInfoPoint();
            point.type = size;
            point.position = mercator(p[0], p[1]);
            point.label = label;
            points.add(point);
        }
    }

    /** The app's map units: x = northing, y = easting. */
    private static double[] project(double lat, double lon) {
        IntPoint p = CoordinateConverter.toIntPoint(new LatLng(lat, lon));
        return new double[] {p.x, p.y};
    }

    // --- Places ---

    private GetPlaceCategoriesResult getPlaceCategories(GetPlaceCategoriesArgs args) {
        GetPlaceCategoriesResult result = new GetPlaceCategoriesResult();
        result.success = new ArrayList();
        for (MapData.Category c : data.categories.values()) {
            if (c.parentId == args.parentCategoryId) {
                PlaceCategory category = new PlaceCategory();
                category.id = c.id;
                category.iconId = c.iconId;
                category.name = c.name;
                category.placeCount = data.placeCount(c);
                category.categoryCount = data.subtree(c.id).size() - 1;
                category.setBits = 0x0f;
                result.success.add(category);
            }
        }
        return result;
    }

    /** Places of the category and its subcategories within radius metres of the point, nearest first. */
    private GetPlacesResult getPlaces(PlacesArgs args) {
        GetPlacesResult result = new GetPlacesResult();
        result.success = new ArrayList();
        // GeoJSON order: longitude, latitude.
        double lon = ((Number) args.geometry.coordinates.get(0)).doubleValue();
        double lat = ((Number) args.geometry.coordinates.get(1)).doubleValue();
        List<MapData.Category> tree = data.subtree(args.categoryId);
        List<MapData.Place> found = new ArrayList<>();
        for (MapData.Place p : data.places) {
            if (tree.contains(p.category) && MapData.distance(lat, lon, p.lat, p.lon) <= args.radius) {
                found.add(p);
            }
        }
        found.sort(Comparator.comparingDouble(p -> MapData.distance(lat, lon, p.lat, p.lon)));
        for (MapData.Place p : found) {
            PlaceDTO place = new PlaceDTO();
            place.id = p.id;
            place.iconId = p.iconId;
            place.issetBitfield = 3;
            place.name = p.name;
            place.geometry = new GeometryDTO();
            place.geometry.type = GeometryType.POINT;
            place.geometry.coordinates = new ArrayList<>(Arrays.asList(p.lon, p.lat));
            place.formattedAddress = p.address;
            place.phone = p.phone;
            place.url = p.url;
            result.success.add(place);
        }
        return result;
    }

    private GetPlaceIconsResult getPlaceIcons(GetPlaceIconsArgs args) {
        GetPlaceIconsResult result = new GetPlaceIconsResult();
        result.success = new HashSet();
        for (Object item : args.emptyIcons) {
            PlaceIconDTO wanted = (PlaceIconDTO) item;
            MapData.Icon icon = data.icons.get(wanted.id);
            if (icon != null) {
                PlaceIconDTO full = new PlaceIconDTO();
                full.id = wanted.id;
                full.issetBitfield = 1;
                full.variant = wanted.variant;
                full.data = ByteBuffer.wrap(png(icon, wanted.variant == PlaceIconSize.SIZE_150 ? 150 : 75));
                result.success.add(full);
            }
        }
        return result;
    }

    /** A square PNG of size pixels: the icon's shape filled with its colour on a clear ground. */
    private static byte[] png(MapData.Icon icon, int size) {
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(icon.colour);
        int m = size / 10, far = size - m, mid = size / 2;
        switch (icon.shape) {
            case "circle":
                g.fillOval(m, m, far - m, far - m);
                break;
            case "triangle":
                g.fillPolygon(new int[] {mid, far, m}, new int[] {m, far, far}, 3);
                break;
            case "diamond":
                g.fillPolygon(new int[] {mid, far, mid, m}, new int[] {m, mid, far, mid}, 4);
                break;
            default:
                g.fillRect(m, m, far - m, far - m);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    // --- Users and statistics ---

    private RegisterUserResult registerUser() {
        RegisterUserResult result = new RegisterUserResult();
        result.success = userIds.incrementAndGet();
        result.issetBitfield = 1;
        return result;
    }

    private SendRouteStatsResult sendRouteStats(SendRouteStatsArgs args) {
        routeStats.add(new Object[] {args.userId, args.routeId, args.routeStats});
        System.out.println("Route statistics: user " + args.userId + ", route " + args.routeId + ", "
            + (args.routeStats == null ? 0 : args.routeStats.size()) + " edges");
        return new SendRouteStatsResult();
    }

    // --- Structs ---

    static LatLngWgs84 wgs(double lat, double lon) {
        LatLngWgs84 p = new LatLngWgs84();
        p.lat = lat;
        p.lon = lon;
        p.setBits = 3;
        return p;
    }

    private static LatLngMercator mercator(double x, double y) {
        LatLngMercator p = new LatLngMercator();
        p.lat = (int) Math.round(x);
        p.lon = (int) Math.round(y);
        p.setBits = 3;
        return p;
    }

    private static SettlementDTO settlement(MapData.Settlement s) {
        SettlementDTO dto = new SettlementDTO();
        dto.id = s.id;
        dto.name = s.name;
        dto.setFieldsBitfield = 1;
        return dto;
    }

    private static StreetDto street(MapData.Street s) {
        StreetDto dto = new StreetDto();
        dto.id = s.id;
        dto.name = s.name;
        dto.minHnumber = s.minHouse;
        dto.maxHnumber = s.maxHouse;
        dto.issetBitfield = 7;
        return dto;
    }

    private static AddressDTO address(MapData.Snap snap) {
        MapData.Street s = snap.edge.street;
        AddressDTO a = new AddressDTO();
        a.settlement = settlement(s.settlement);
        a.street = street(s);
        if (s.maxHouse > 0) {
            a.houseNumber = MapData.houseNumber(snap);
            a.__isset_bitfield = 1;
        }
        a.position = wgs(snap.lat, snap.lon);
        return a;
    }
}
