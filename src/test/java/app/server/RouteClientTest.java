/*
 * Integration tests that send each service call through the shared RoutingServerClient and compare
 * the answers with fixed expected data, so they depend on a server holding exactly that data.
 * Before each test, the licence flag is stored in the default shared preferences. The tests cover
 * user registration, search, reverse geocoding, routing, categories and places, icons, tiles, and
 * behaviour with no network.
 */
package app.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;

import api.TileApi;
import app.location.LocationProvider;
import app.location.LocationFix;
import app.location.LocationTracker;
import app.route.PlaceIconSize;
import app.route.PlaceIconDTO;
import app.route.Route;

import com.pribeza.egerut.model.Address;
import com.pribeza.egerut.model.Settlement;
import com.pribeza.egerut.model.Street;
import com.pribeza.egerut.server.TConnectionException;
import com.pribeza.egerut.thrift.UnknownAddressException;

import coords.CoordinateConverter;

import geo.LatLng;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import places.CategoryItem;
import places.PlaceItem;
import tiles.Tile;
import tiles.TileKey;

/**
 * One round trip per service method through the app's client, against the stand-in server that
 * runs on 127.0.0.1:9090 (stubs/run-server).
 */
@RunWith(RobolectricTestRunner.class)
public class RouteClientTest {
    /**
     * The singleton is shared by every test in this class.
     */
    private final RoutingServerClient client = RoutingServerClient.INSTANCE;
    private SharedPreferences preferences;

    @Before
    public void acceptLicence() {
        preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // commit writes synchronously, so the flag is stored before the test body runs.
        preferences.edit().putBoolean("eula.accepted", true).commit();
    }

    /**
     * Any element that is not a Settlement is cast to Street, so other types throw
     * ClassCastException.
     */
    private static List<String> names(List<?> items) {
        List<String> names = new ArrayList<>();
        for (Object item : items) {
            names.add(item instanceof Settlement ? ((Settlement) item).getName() : ((Street) item).getName());
        }
        return names;
    }

    @Test
    public void firstCallRegistersAndStoresUser() throws Exception {
        // Robolectric gives each test a fresh application, so no userId is stored yet.
        assertFalse(preferences.contains("userId"));
        client.getCategories(null);
        int userId = preferences.getInt("userId", -1);
        assertTrue(userId > 0);
        // A second call must reuse the stored id rather than register again.
        client.getCategories(null);
        assertEquals(userId, preferences.getInt("userId", -1));
    }

    @Test
    public void searchesSettlementsAndStreets() throws Exception {
        // List equality also checks order, so the results must come back in this sequence.
        assertEquals(Arrays.asList("Almásfalva", "Almáspuszta"), names(client.searchSettlements("alma")));
        // Street search is limited to settlement 1.
        assertEquals(Arrays.asList("Kossuth Lajos utca"), names(client.findStreets(1, "kos")));
    }

    @Test
    public void resolvesAddressOfPoint() throws Exception {
        Address address = client.resolveAddress(new LatLng(47.9001, 20.3620));
        assertEquals("Almásfalva", address.getSettlement().getName());
        assertEquals("Fő utca", address.getStreet().getName());
        assertTrue(address.getHouseNumber() > 0);
        // A point outside the known area must raise UnknownAddressException.
        assertThrows(UnknownAddressException.class, () -> client.resolveAddress(new LatLng(47.5, 19.0)));
    }

    @Test
    public void calculatesRouteBetweenAddresses() throws Exception {
        HashMap<String, String> prefs = new HashMap<>();
        // Passes a routing preference as a key and value pair of strings.
        prefs.put("routingPreference.ferry", "restrict");
        Address from = new Address(new Settlement(1, "Almásfalva"), new Street(101, "Fő utca"), 5);
        Route route = client.calculateRoute(false, from, 90f,
                new Address(new Settlement(2, "Érhegy"), new Street(202, "Szőlő utca"), 8), prefs);
        assertFalse(route.segments.isEmpty());
        assertEquals(27, route.segments.get(route.segments.size() - 1).actionType);
        // a segment names the street its action leads onto: the turn onto Szőlő utca (street 202)
        int turn = 0;
        // Edge ids here carry the street id in their hundreds, so edge 20207 gives 202; the loop
        // stops at the last segment before the first one on street 202, and throws
        // IndexOutOfBoundsException if there is none.
        while (route.segments.get(turn + 1).edgeId / 100 != 202) {
            turn++;
        }
        assertEquals("Szőlő utca", route.segments.get(turn).streetName);
        // House number 99 does not exist on that street.
        Address nowhere = new Address(new Settlement(1, "Almásfalva"), new Street(101, "Fő utca"), 99);
        assertThrows(UnknownAddressException.class, () -> client.calculateRoute(false, from, 0f, nowhere, prefs));
    }

    @Test
    public void listsCategoriesAndPlacesAroundPosition() throws Exception {
        ArrayList<CategoryItem> top = client.getCategories(null);
        // A null parent asks for the top-level categories.
        assertEquals(3, top.size());
        // The first child of the second top-level category.
        CategoryItem food = client.getCategories(top.get(1)).get(0);
        assertEquals("Étterem", food.name);
        // Sets the tracker's last fix, because places are listed around the current position.
        LocationTracker.INSTANCE.lastFix =
                new LocationFix(LocationProvider.DEFAULT, 47.9, 20.3645, 0, 0f, 0f, 10f, 0L);
        PlaceItem place = client.fetchPlaces(food).get(0);
        assertEquals("Kék Kakas Vendéglő", place.name);
        // A delta of 1e-9 demands the coordinates almost exactly.
        assertEquals(47.8998, place.latitude, 1e-9);
        assertEquals(20.3625, place.longitude, 1e-9);
    }

    @Test
    public void downloadsIcons() throws Exception {
        PlaceIconDTO request = new PlaceIconDTO();
        request.id = 101;
        request.variant = PlaceIconSize.SIZE_150;
        // Sends a set holding one request for icon 101 at size SIZE_150.
        Set<PlaceIconDTO> icons = client.getPlaceIcons(new HashSet<>(Arrays.asList(request)));
        PlaceIconDTO icon = icons.iterator().next();
        assertEquals(101, icon.id);
        assertEquals(PlaceIconSize.SIZE_150, icon.variant);
    }

    @Test
    public void loadsMapTiles() throws Exception {
        // An empty placeholder tile of size 2000 centred on a point in the served area.
        Tile placeholder = new Tile(new TileKey(CoordinateConverter.toIntPoint(new LatLng(47.9, 20.3645)), 2000));
        List<Tile> tiles = new ArrayList<>(Arrays.asList(placeholder));
        assertTrue(TileApi.INSTANCE.loadTiles(2000, tiles));
        // A loaded tile replaces the placeholder in the list, rather than filling it in.
        assertNotSame(placeholder, tiles.get(0));
        // Equal keys by centre and size, so the new tile sits in the same slot of a level's store.
        assertEquals(placeholder.key, tiles.get(0).key);
        assertFalse(tiles.get(0).segments.isEmpty());
        assertFalse(tiles.get(0).areas.isEmpty());
    }

    @Test
    public void noNetworkThrowsConnectionException() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Removing the active network makes the client see no connection, so the test expects
        // TConnectionException.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertThrows(TConnectionException.class, () -> client.searchSettlements("alm"));
    }
}
