/*
 * Robolectric tests that walk the destination screens: picking a source, typing an address field
 * by field, saving and opening favourites, and listing and replaying history. Each test starts its
 * screens through UiFixtures.start. It follows navigation by reading the next started Intent.
 * Where filtering or loading runs in the background, it waits with await. setUp places the app
 * past the licence, GPS and permission gates, and tearDown clears the singletons the tests share.
 * Database rows are written and checked through dao, which reaches the helper of the current
 * AddressHistoryRecorder.instance, so each test sees only the rows it created.
 */
package ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.j256.ormlite.dao.Dao;
import com.pribeza.egerut.R;
import com.pribeza.egerut.model.Address;
import com.pribeza.egerut.model.Favourite;
import com.pribeza.egerut.model.History;
import com.pribeza.egerut.model.Settlement;
import com.pribeza.egerut.model.Street;
import com.pribeza.egerut.ui.DestinationFavouriteActivity_;
import com.pribeza.egerut.ui.DestinationHistoryActivity_;
import com.pribeza.egerut.ui.DestinationPlaceCategoryActivity_;
import com.pribeza.egerut.ui.DestinationTapActivity_;
import com.pribeza.egerut.ui.DestinationTextActivity_;
import com.pribeza.egerut.ui.DestinationTypeActivity_;
import com.pribeza.egerut.ui.FavouriteAddActivity_;
import com.pribeza.egerut.ui.FavouriteDetailsActivity_;
import com.pribeza.egerut.ui.HistoryDetailsActivity_;
import com.pribeza.egerut.ui.NavigationActivity_;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.navigation.NavigationManager;
import app.ui.AddressHistoryRecorder;
import app.ui.SettlementFilter;

/** Choosing a destination by typed address, favourites and history (the server answers on 127.0.0.1:9090). */
@RunWith(RobolectricTestRunner.class)
public class UiDestinationTest {

    /**
     * Runs before every test so that each screen opens straight into its content, with no gate
     * dialog in the way.
     */
    @Before
    public void setUp() {
        UiFixtures.behindLicence();
    }

    @After
    public void tearDown() {
        // Clears routing, location and database singletons after each test, so later tests do not
        // inherit routes, history or cached DAOs.
        UiFixtures.reset();
    }

    /** Runs the main looper until the condition holds; background filters and loads post to it. */
    static void await(BooleanSupplier condition) {
        // Polls at most 200 times with a 25 ms sleep between polls, which is about five seconds in
        // all. Idling the looper delivers results that background work has posted, and the sleep
        // gives that work time to finish.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // A last idle delivers a result posted during the final sleep before the condition is
        // checked; if it still fails, the test fails with "timed out".
        ShadowLooper.idleMainLooper();
        assertTrue("timed out", condition.getAsBoolean());
    }

    /**
     * getNextStartedActivity removes the Intent it returns, so repeated calls step through the
     * started screens in order. If nothing was started it returns null, and reading its component
     * then throws.
     */
    static String started(Activity from) {
        return UiFixtures.nextStarted(from).getComponent().getClassName();
    }

    /**
     * Relies on AddressHistoryRecorder.instance having been created by the application start of
     * the current test; reset nulls it afterwards.
     */
    private static Dao dao(Class<?> table) throws Exception {
        return AddressHistoryRecorder.instance.databaseHelper.getDao(table);
    }

    @Test
    public void typeScreenOpensEverySource() {
        DestinationTypeActivity_ type = UiFixtures.start(DestinationTypeActivity_.class, null);
        // buttons[i] must open screens[i], so the two arrays have to stay in the same order.
        int[] buttons = {R.id.buttonDestinationFavourite, R.id.buttonDestinationHistory, R.id.buttonDestinationText,
                R.id.buttonDestinationTap, R.id.buttonDestinationPoi};
        Class<?>[] screens = {DestinationFavouriteActivity_.class, DestinationHistoryActivity_.class,
                DestinationTextActivity_.class, DestinationTapActivity_.class, DestinationPlaceCategoryActivity_.class};
        for (int i = 0; i < buttons.length; i++) {
            // Each click starts one screen, and started consumes that Intent, so every pass
            // through the loop checks only its own button.
            type.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), started(type));
        }
    }

    @Test
    public void typedAddressIsChosenFieldByFieldAndNavigated() {
        DestinationTextActivity_ text = UiFixtures.start(DestinationTextActivity_.class, null);
        // The street field and the navigate button stay disabled until a settlement has been
        // chosen.
        assertFalse(text.streetText.isEnabled());
        assertFalse(text.navigateButton.isEnabled());

        // Lower-case input still matches. A single match is chosen by itself, the field is
        // rewritten with the stored spelling, and the street field and the navigate button become
        // enabled.
        text.settlementText.setText("szigetmajor");
        await(() -> text.settlement != null);
        assertEquals("Szigetmajor", text.settlement.getName());
        assertEquals("Szigetmajor", text.settlementText.getText().toString());
        assertTrue(text.streetText.isEnabled());
        assertTrue(text.navigateButton.isEnabled());

        // Street matching ignores case as well: "SZIGETI SOR" resolves to "Szigeti sor".
        text.streetText.setText("SZIGETI SOR");
        await(() -> text.street != null);
        assertEquals("Szigeti sor", text.street.getName());
        // The house number is parsed as soon as the text changes, with no background step, so no
        // await is needed.
        text.houseNumberText.setText("5");
        assertEquals(Integer.valueOf(5), text.houseNumber);

        // The add button hands the chosen address to the next screen as a parcelable "favourite"
        // extra.
        text.addButton.performClick();
        Intent add = UiFixtures.nextStarted(text);
        Favourite favourite = add.getParcelableExtra("favourite");
        assertEquals("Szigeti sor", favourite.getAddress().getStreet().getName());

        // The editor action on the house-number field starts navigation and stores the address in
        // NavigationManager.INSTANCE.destination. formatAddress(true) puts the settlement and the
        // street on separate lines and ends with the house number and a full stop.
        text.houseNumberText.onEditorAction(0);
        assertEquals(NavigationActivity_.class.getName(), started(text));
        Address destination = NavigationManager.INSTANCE.destination;
        assertEquals("Szigetmajor\nSzigeti sor 5.", destination.formatAddress(true));
    }

    @Test
    public void severalMatchesWaitAndNoMatchMarksTheField() {
        DestinationTextActivity_ text = UiFixtures.start(DestinationTextActivity_.class, null);
        text.settlementText.setText("alm");
        // "alm" matches two settlements. With more than one match, none is chosen, so settlement
        // stays null.
        await(() -> text.settlementAdapter.getCount() == 2);
        assertNull(text.settlement);

        // "almx" matches nothing, and the settlement field's background switches to the alert
        // drawable.
        text.settlementText.setText("almx");
        await(() -> text.settlementAdapter.getCount() == 0);
        assertEquals(R.drawable.edit_text_alert, shadowOf(text.settlementText.getBackground()).getCreatedFromResId());
    }

    @Test
    public void smallCachedResultsAreNarrowedLocally() {
        DestinationTextActivity_ text = UiFixtures.start(DestinationTextActivity_.class, null);
        // The filter caches results by prefix. Seeding key "x" with three names lets "Xav" be
        // answered from memory: only "Xavér" and "Xavérfalva" start with it, and their cached
        // order is kept.
        SettlementFilter filter = (SettlementFilter) text.settlementAdapter.filter;
        List<Settlement> cached = Arrays.asList(new Settlement(90, "Xavér"), new Settlement(91, "Xénia"), new Settlement(92, "Xavérfalva"));
        filter.cache.put("x", cached);
        filter.filter("Xav");
        await(() -> text.settlementAdapter.getCount() == 2);
        assertEquals(Arrays.asList(cached.get(0), cached.get(2)), text.settlementAdapter.items);

        // 42 or more cached names are not narrowed: the server answers, and it knows no such place.
        java.util.ArrayList<Settlement> many = new java.util.ArrayList<>();
        // Narrowing these 42 cached names by "Xave" would keep every one of them, so a count of 0
        // shows that the server's answer was used instead.
        for (int i = 0; i < 42; i++) {
            many.add(new Settlement(100 + i, "Xavér " + i));
        }
        filter.cache.put("x", many);
        filter.filter("Xave");
        await(() -> text.settlementAdapter.getCount() == 0);
    }

    @Test
    public void favouriteIsNamedAndSaved() throws Exception {
        // Settlement 3, street 301, house 5, wrapped in an unnamed Favourite, just as the text
        // screen's add button passes it.
        Address address = new Address(new Settlement(3, "Szigetmajor"), new Street(301, "Szigeti sor"), 5);
        Intent intent = new Intent(UiFixtures.app(), FavouriteAddActivity_.class).putExtra("favourite", new Favourite(address));
        FavouriteAddActivity_ add = UiFixtures.start(FavouriteAddActivity_.class, intent);
        EditText name = add.findViewById(R.id.editTextFavouriteName);
        Button save = add.findViewById(R.id.buttonAddFavourite);
        // The suggested name is the one-line form of the address: settlement, street and house
        // number with a full stop.
        assertEquals("Szigetmajor, Szigeti sor 5.", name.getText().toString());
        assertTrue(save.isEnabled());
        // A name that is only whitespace counts as empty and disables save.
        name.setText(" ");
        assertFalse(save.isEnabled());
        name.setText("Nagyi");
        save.performClick();

        // Saving closes the screen. The favourite, its address and its settlement are then
        // readable from the database.
        assertTrue(add.isFinishing());
        Favourite saved = (Favourite) dao(Favourite.class).queryForAll().get(0);
        assertEquals("Nagyi", saved.getName());
        assertEquals("Szigeti sor", saved.getAddress().getStreet().getName());
        // Exactly one settlement row is stored for the saved favourite.
        assertEquals(1, dao(Settlement.class).countOf());
    }

    @Test
    public void favouritesAreListedByNameAndOpenTheirDetails() throws Exception {
        // All three favourites share settlement 1. createOrUpdate keeps that to one settlement
        // row, while each favourite gets its own Address row.
        for (String n : new String[] {"bolt", "Anyu", "Cukrászda"}) {
            Address address = new Address(new Settlement(1, "Almásfalva"), null, null);
            dao(Settlement.class).createOrUpdate(address.getSettlement());
            dao(Address.class).create(address);
            dao(Favourite.class).create(new Favourite(n, address));
        }
        DestinationFavouriteActivity_ list = UiFixtures.start(DestinationFavouriteActivity_.class, null);
        ListView rows = list.findViewById(R.id.listFavourite);
        // The order "Anyu", "bolt", "Cukrászda" shows that names are sorted without regard to
        // case; a case-sensitive sort would put "bolt" last.
        assertEquals("Anyu", ((Favourite) rows.getItemAtPosition(0)).getName());
        assertEquals("bolt", ((Favourite) rows.getItemAtPosition(1)).getName());
        assertEquals("Cukrászda", ((Favourite) rows.getItemAtPosition(2)).getName());

        // Row 1 is "bolt". Its click starts the details screen, and the test then launches that
        // screen with the same Intent.
        shadowOf(rows).performItemClick(1);
        Intent open = UiFixtures.nextStarted(list);
        assertEquals(FavouriteDetailsActivity_.class.getName(), open.getComponent().getClassName());
        FavouriteDetailsActivity_ details = UiFixtures.start(FavouriteDetailsActivity_.class, open);
        assertEquals("bolt", ((TextView) details.findViewById(R.id.textFavouriteName)).getText().toString());
        // Deleting removes both the favourite and its address: 3 becomes 2 in each table.
        details.findViewById(R.id.buttonDeleteFavourite).performClick();
        assertTrue(details.isFinishing());
        assertEquals(2, dao(Favourite.class).countOf());
        assertEquals(2, dao(Address.class).countOf());

        // The details screen is also opened directly with a favourite extra. Starting navigation
        // from it copies that favourite's address into the navigation destination.
        details = UiFixtures.start(FavouriteDetailsActivity_.class, new Intent().putExtra("favourite", (Favourite) rows.getItemAtPosition(0)));
        details.findViewById(R.id.buttonStartNavigation).performClick();
        assertEquals(NavigationActivity_.class.getName(), started(details));
        assertEquals("Almásfalva", NavigationManager.INSTANCE.destination.getSettlement().getName());
    }

    @Test
    public void destinationsAreRecordedAndTheNewestFiftyListed() throws Exception {
        // The type screen is started so that the application and its recorder are in place before
        // a route is requested.
        UiFixtures.start(DestinationTypeActivity_.class, null);
        // Requesting a route records it as one History row.
        NavigationManager.INSTANCE.requestRoute(new Address(new Settlement(2, "Érhegy"), new Street(202, "Szőlő utca"), 8));
        assertEquals(1, dao(History.class).countOf());
        // Adds 55 more entries with house numbers 0 to 54, dated i million ms after the epoch,
        // giving 56 rows. Entry 54 is the newest of these, but the route requested just now is
        // newer still.
        for (int i = 0; i < 55; i++) {
            Address address = new Address(new Settlement(2, "Érhegy"), null, i);
            dao(Address.class).create(address);
            dao(History.class).create(new History(address, new Date(1000000L * i)));
        }

        DestinationHistoryActivity_ list = UiFixtures.start(DestinationHistoryActivity_.class, null);
        ListView rows = list.findViewById(R.id.listHistory);
        // Only the 50 newest entries are listed.
        assertEquals(50, rows.getCount());
        // Row 0 is the requested route, formatted on one line, and row 1 is house number 54.
        assertEquals("Érhegy, Szőlő utca 8.", ((History) rows.getItemAtPosition(0)).getAddress().formatAddress(false));
        assertEquals(Integer.valueOf(54), ((History) rows.getItemAtPosition(1)).getAddress().getHouseNumber());

        shadowOf(rows).performItemClick(1);
        Intent open = UiFixtures.nextStarted(list);
        assertEquals(HistoryDetailsActivity_.class.getName(), open.getComponent().getClassName());
        HistoryDetailsActivity_ details = UiFixtures.start(HistoryDetailsActivity_.class, open);
        // The first line of the details address is the settlement name.
        assertEquals("Érhegy", ((TextView) details.findViewById(R.id.textHistoryAddress)).getText().toString().split("\n")[0]);
        details.findViewById(R.id.buttonStartNavigation).performClick();
        assertEquals(NavigationActivity_.class.getName(), started(details));
        // Starting navigation from a history entry makes that entry's address the destination.
        assertEquals(Integer.valueOf(54), NavigationManager.INSTANCE.destination.getHouseNumber());
        details.findViewById(R.id.buttonDeleteHistory).performClick();
        assertTrue(details.isFinishing());
        assertEquals(56, dao(History.class).countOf());
    }
}
