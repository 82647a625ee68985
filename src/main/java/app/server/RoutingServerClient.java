/*
 * Each public method fills a Thrift args struct, always with a user id from userId, passes it to
 * call for one HTTP round trip, and then unpacks the result struct: success becomes app models, a
 * declared exception is rethrown, and otherwise a missing-result TApplicationException is thrown.
 * call checks connectivity, reads the server URL afresh from the default preferences on every
 * request, and matches the reply's sequence id. init must run first, since both userId and call
 * use the stored context. The shared state is the sequence counter and the user id kept in
 * preferences.
 */
package app.server;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.preference.PreferenceManager;

import app.location.LocationTracker;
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
import app.route.LatLngMercator;
import app.route.LatLngWgs84;
import app.route.MapTileDTO;
import app.route.PlaceCategory;
import app.route.PlaceDTO;
import app.route.PlaceIconDTO;
import app.route.PlacesArgs;
import app.route.RegisterUserArgs;
import app.route.RegisterUserResult;
import app.route.Route;
import app.route.RouteStatDTO;
import app.route.SendRouteStatsArgs;
import app.route.SendRouteStatsResult;
import app.route.SettlementDTO;
import app.route.StreetDto;

import com.pribeza.egerut.model.Address;
import com.pribeza.egerut.model.Settlement;
import com.pribeza.egerut.model.Street;
import com.pribeza.egerut.server.TConnectionException;

import geo.LatLng;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;
import org.apache.thrift.TSerializable;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.THttpClient;

import places.CategoryItem;
import places.PlaceItem;

/**
 * The app's client of the routing server: Thrift's binary protocol over HTTP to the address in the
 * "serverUrl" setting. It turns the server's structs into the app's models and back, and registers
 * the user on the first call that needs a user id.
 */
public enum RoutingServerClient {
    INSTANCE;

    /** Key of the server's address in the default SharedPreferences. */
    public static final String SERVER_URL_KEY = "serverUrl";

    /** The stand-in server of stubs/ on this machine. */
    public static final String DEFAULT_SERVER_URL = "http://127.0.0.1:9090/";

    // The settlement and street filters narrow a cached answer locally only below 42 entries.
    static final int PAGE_SIZE = 42;

    // Metres from a tapped point to the address that may stand for it.
    static final int ADDRESS_DISTANCE_LIMIT = 200;

    // Metres around the current position in which places are listed.
    static final int PLACE_RADIUS = 10000;

    // The id that asks for the top level of the category tree.
    static final int ROOT_CATEGORY_ID = 0;

    /**
     * Numbers calls across threads; each request takes the next value and its reply must echo it.
     */
    private final AtomicInteger seqid = new AtomicInteger();

    /**
     * Stays null until init; every call needs it, so init must come first.
     */
    private Context context;

    /** Gives the client the context for its settings and the connectivity check. */
    public void init(Context context) {
        // Keeps the application context rather than the one given, so a passed activity is not
        // held by this singleton.
        this.context = context.getApplicationContext();
    }

    /**
     * Settlements whose names start with startingChars, asking the server for at most PAGE_SIZE; a
     * reply without success counts as a failed call.
     */
    public List<Settlement> searchSettlements(String startingChars) throws TException, TConnectionException {
        GetSettlementsArgs args = new GetSettlementsArgs();
        args.userId = userId();
        args.startingChars = startingChars;
        args.limit = PAGE_SIZE;
        GetSettlementsResult result = new GetSettlementsResult();
        call("getSettlements", args, result);
        if (result.success == null) {
            throw missingResult("getSettlements");
        }
        ArrayList<Settlement> settlements = new ArrayList<>();
        for (Object item : result.success) {
            // The list is raw, so each element is cast; an element of another type throws
            // ClassCastException here.
            SettlementDTO dto = (SettlementDTO) item;
            settlements.add(new Settlement(dto.id, dto.name));
        }
        return settlements;
    }

    /**
     * Streets of one settlement whose names start with startingChars, asking for at most
     * PAGE_SIZE.
     */
    public List<Street> findStreets(int settlementId, String startingChars) throws TException, TConnectionException {
        GetStreetsArgs args = new GetStreetsArgs();
        args.userId = userId();
        args.settlementId = settlementId;
        args.startingChars = startingChars;
        args.limit = PAGE_SIZE;
        GetStreetsResult result = new GetStreetsResult();
        call("getStreets", args, result);
        if (result.success == null) {
            throw missingResult("getStreets");
        }
        ArrayList<Street> streets = new ArrayList<>();
        for (Object item : result.success) {
            StreetDto dto = (StreetDto) item;
            streets.add(new Street(dto.id, dto.name));
        }
        return streets;
    }

    /** The address at the point; UnknownAddressException when none is near enough. */
    public Address resolveAddress(LatLng point) throws TException, TConnectionException {
        GetAddressByPositionArgs args = new GetAddressByPositionArgs();
        args.userId = userId();
        args.position = toWgs84(point);
        args.distanceLimit = ADDRESS_DISTANCE_LIMIT;
        GetAddressByPositionResult result = new GetAddressByPositionResult();
        call("getAddressByPosition", args, result);
        // Checked in order success, uaEx, then nothing: a reply with neither becomes a missing
        // result.
        if (result.success != null) {
            AddressDTO dto = result.success;
            // An answer without a settlement keeps only the tapped point as the address.
            if (dto.settlement == null) {
                return new Address(point);
            }
            // The house number is copied only when isset bit 0 is on, since the short field's
            // default 0 cannot be told apart from an absent number.
            return new Address(new Settlement(dto.settlement.id, dto.settlement.name),
                    dto.street == null ? null : new Street(dto.street.id, dto.street.name),
                    EncodingUtils.testBit(dto.__isset_bitfield, 0)
                            ? Integer.valueOf(dto.houseNumber) : null);
        }
        if (result.uaEx != null) {
            throw result.uaEx;
        }
        throw missingResult("getAddressByPosition");
    }

    /**
     * The route from one address to another. heading is the current direction of travel (degrees),
     * replan asks for a new route on the way, prefs holds the routing settings as strings.
     */
    public Route calculateRoute(boolean replan, Address from, float heading, Address to, Map prefs)
            throws TException, TConnectionException {
        GetRouteArgs args = new GetRouteArgs();
        args.userId = userId();
        args.replan = replan;
        args.srcAddress = toDto(from);
        args.srcAzimuth = heading;
        args.dstAddress = toDto(to);
        args.prefs = prefs;
        GetRouteResult result = new GetRouteResult();
        call("getRoute", args, result);
        // success wins over the two declared exceptions, and uaEx is thrown before rbEx if both
        // came back.
        if (result.success != null) {
            return new Route(result.success);
        }
        if (result.uaEx != null) {
            throw result.uaEx;
        }
        if (result.rbEx != null) {
            throw result.rbEx;
        }
        throw missingResult("getRoute");
    }

    /** The sub-categories of parent, or the top level for null. */
    public ArrayList<CategoryItem> getCategories(CategoryItem parent) throws TException, TConnectionException {
        GetPlaceCategoriesArgs args = new GetPlaceCategoriesArgs();
        args.userId = userId();
        args.parentCategoryId = parent == null ? ROOT_CATEGORY_ID : parent.id;
        GetPlaceCategoriesResult result = new GetPlaceCategoriesResult();
        call("getPlaceCategories", args, result);
        if (result.success == null) {
            throw missingResult("getPlaceCategories");
        }
        ArrayList<CategoryItem> categories = new ArrayList<>();
        for (Object item : result.success) {
            PlaceCategory dto = (PlaceCategory) item;
            categories.add(new CategoryItem(dto.id, dto.iconId, dto.name, dto.placeCount, dto.categoryCount));
        }
        return categories;
    }

    /** The places of the category around the current position. */
    public ArrayList<PlaceItem> fetchPlaces(CategoryItem category) throws TException, TConnectionException {
        // The search centre is the tracker's last fix at call time, not a position passed in.
        LatLng here = LocationTracker.INSTANCE.lastFix.point;
        PlacesArgs args = new PlacesArgs();
        args.userId = userId();
        args.categoryId = category.id;
        args.geometry = new GeometryDTO();
        args.geometry.type = GeometryType.POINT;
        // GeoJSON order: longitude first
        args.geometry.coordinates = new ArrayList<>(Arrays.asList(here.longitude, here.latitude));
        args.radius = PLACE_RADIUS;
        GetPlacesResult result = new GetPlacesResult();
        call("getPlaces", args, result);
        if (result.success == null) {
            throw missingResult("getPlaces");
        }
        ArrayList<PlaceItem> places = new ArrayList<>();
        for (Object item : result.success) {
            PlaceDTO dto = (PlaceDTO) item;
            List coordinates = dto.geometry.coordinates;
            // Coordinates come back in the same GeoJSON order as sent: index 1 is latitude, index
            // 0 longitude.
            places.add(new PlaceItem(dto.id, dto.name, dto.formattedAddress, (Double) coordinates.get(1),
                    (Double) coordinates.get(0), dto.iconId));
        }
        return places;
    }

    /** The requested icons (id and variant set) with their PNG data. */
    public Set<PlaceIconDTO> getPlaceIcons(Set<PlaceIconDTO> icons) throws TException, TConnectionException {
        GetPlaceIconsArgs args = new GetPlaceIconsArgs();
        args.userId = userId();
        // The requested icons go out as emptyIcons and the server's filled set is returned as it
        // is.
        args.emptyIcons = icons;
        GetPlaceIconsResult result = new GetPlaceIconsResult();
        call("getPlaceIcons", args, result);
        if (result.success == null) {
            throw missingResult("getPlaceIcons");
        }
        return result.success;
    }

    /** The map data of the tiles with the given centres and size. */
    public List<MapTileDTO> getMap(List<LatLngMercator> centres, int tileSize, boolean labels)
            throws TException, TConnectionException {
        GetMapArgs args = new GetMapArgs();
        args.userId = userId();
        args.sliceCenters = centres;
        // Centres go as sliceCenters in Mercator coordinates and the tile size as sliceResolution.
        args.sliceResolution = tileSize;
        args.labelRequired = labels;
        GetMapResult result = new GetMapResult();
        call("getMap", args, result);
        if (result.success == null) {
            throw missingResult("getMap");
        }
        return result.success;
    }

    public void sendRouteStats(int routeId, List<RouteStatDTO> stats) throws TException, TConnectionException {
        SendRouteStatsArgs args = new SendRouteStatsArgs();
        args.userId = userId();
        args.routeId = routeId;
        args.routeStats = stats;
        // Nothing is read from the result: failures surface only as exceptions from call, and any
        // reply without one is accepted.
        call("sendRouteStats", args, new SendRouteStatsResult());
    }

    /** Asks the server for a new user id. */
    public int registerUser() throws TException, TConnectionException {
        RegisterUserArgs args = new RegisterUserArgs();
        args.info = new HashMap<>();
        // The only user info sent is the device model.
        args.info.put("model", Build.MODEL);
        RegisterUserResult result = new RegisterUserResult();
        call("registerUser", args, result);
        // success is a primitive int, so the isset bit is the only way to tell a returned 0 from
        // no answer.
        if (!EncodingUtils.testBit(result.issetBitfield, 0)) {
            throw missingResult("registerUser");
        }
        return result.success;
    }

    /** The stored user id; on the first call the server gives one and it is stored. */
    private synchronized int userId() throws TException, TConnectionException {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // -1 means no id has been stored yet.
        int id = preferences.getInt("userId", -1);
        if (id == -1) {
            // registerUser does not call userId, so this does not recurse; synchronized keeps two
            // threads from registering two ids.
            id = registerUser();
            // commit writes synchronously before the id is returned, so the next call reads the
            // stored id.
            preferences.edit().putInt("userId", id).commit();
        }
        return id;
    }

    /** Sends one call and reads its answer into result; each call is one HTTP request. */
    private void call(String method, TSerializable args, TSerializable result) throws TException, TConnectionException {
        ConnectivityManager connectivity =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // Fails before opening any connection when the device has no connected network.
        if (network == null || !network.isConnected()) {
            throw new TConnectionException(0);
        }
        String url = PreferenceManager.getDefaultSharedPreferences(context)
                .getString(SERVER_URL_KEY, DEFAULT_SERVER_URL);
        // A new transport for each call, closed in finally even on an exception, so no connection
        // outlives its request.
        THttpClient transport = new THttpClient(url);
        try {
            TProtocol protocol = new TBinaryProtocol(transport);
            int id = seqid.incrementAndGet();
            // Writes the call envelope (method name, CALL type and this call's sequence id), then
            // the args struct.
            protocol.writeMessageBegin(new TMessage(method, TMessageType.CALL, id));
            args.write(protocol);
            protocol.writeMessageEnd();
            transport.flush();
            TMessage reply = protocol.readMessageBegin();
            // A server-level error reply carries a TApplicationException instead of the result
            // struct; it is read out and thrown.
            if (reply.type == TMessageType.EXCEPTION) {
                TApplicationException e = TApplicationException.readFrom(protocol);
                protocol.readMessageEnd();
                throw e;
            }
            // A reply with another sequence id is rejected before its body is read into result.
            if (reply.seqid != id) {
                throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID,
                        method + " failed: out of sequence response");
            }
            result.read(protocol);
            protocol.readMessageEnd();
        } finally {
            transport.close();
        }
    }

    /**
     * Returned rather than thrown, so callers write throw missingResult(...) and the compiler sees
     * the branch end.
     */
    private static TApplicationException missingResult(String method) {
        return new TApplicationException(TApplicationException.MISSING_RESULT, method + " failed: unknown result");
    }

    /**
     * Copies latitude and longitude into the server's WGS84 struct without any projection.
     */
    private static LatLngWgs84 toWgs84(LatLng point) {
        LatLngWgs84 position = new LatLngWgs84();
        position.lat = point.latitude;
        position.lon = point.longitude;
        return position;
    }

    /** The address as the server takes it: by its names where it has them, else by its position. */
    private static AddressDTO toDto(Address address) {
        AddressDTO dto = new AddressDTO();
        if (address.getSettlement() != null) {
            dto.settlement = new SettlementDTO();
            dto.settlement.id = address.getSettlement().getId();
            dto.settlement.name = address.getSettlement().getName();
        }
        if (address.getStreet() != null) {
            dto.street = new StreetDto();
            dto.street.id = address.getStreet().getId();
            dto.street.name = address.getStreet().getName();
        }
        if (address.getHouseNumber() != null) {
            // shortValue narrows the number, so for example 40000 would arrive as -25536.
            dto.houseNumber = address.getHouseNumber().shortValue();
            // Bit 0 marks houseNumber as set, the same bit resolveAddress reads on answers.
            dto.__isset_bitfield = EncodingUtils.setBit(dto.__isset_bitfield, 0, true);
        }
        // The position is sent when present, alongside any names.
        if (address.getPosition() != null) {
            dto.position = toWgs84(address.getPosition());
        }
        return dto;
    }
}
