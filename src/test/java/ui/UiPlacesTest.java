/*
 * Robolectric test that follows the place browser from the top category list down to one place,
 * and then to adding it as a favourite or navigating to it. setUp passes the gates and sets a GPS
 * fix, so that the search for places near the position has a location to use. Each screen loads
 * its list in the background, and the test waits with UiDestinationTest.await until the screen's
 * places field is set. It moves from screen to screen by reading the Intent each click started and
 * launching the next activity with it. Because the fix is stored on the LocationTracker singleton,
 * every screen in the chain reads the same position.
 */
package ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import places.IconLoader;

import com.pribeza.egerut.R;
import com.pribeza.egerut.model.Favourite;
import com.pribeza.egerut.ui.DestinationPlaceActivity_;
import com.pribeza.egerut.ui.DestinationPlaceCategoryActivity_;
import com.pribeza.egerut.ui.FavouriteAddActivity_;
import com.pribeza.egerut.ui.NavigationActivity_;
import com.pribeza.egerut.ui.PlaceDetailsActivity_;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.location.LocationFix;
import app.location.LocationProvider;
import app.location.LocationTracker;
import app.navigation.NavigationManager;
import app.route.PlaceIconSize;
import places.CategoryItem;
import places.PlaceItem;

/** Places by category from the server on 127.0.0.1:9090, down to a place's details. */
@RunWith(RobolectricTestRunner.class)
public class UiPlacesTest {

    @Before
    public void setUp() {
        // Accepts the licence, enables GPS and grants fine location, so that no gate dialog covers
        // the category screen.
        UiFixtures.behindLicence();
        // Almásfalva of the stand-in server's map
        LocationTracker.INSTANCE.lastFix = new LocationFix(LocationProvider.GPS, 47.9, 20.365, 0, 0, 0, 5, System.currentTimeMillis());
    }

    @After
    public void tearDown() {
        UiFixtures.reset();
    }

    @Test
    public void categoryTreeLeadsToPlacesAndTheirDetails() {
        // Started with no extras, the category screen shows the top level of the tree.
        DestinationPlaceCategoryActivity_ top = UiFixtures.start(DestinationPlaceCategoryActivity_.class, null);
        UiDestinationTest.await(() -> top.places != null);
        ListView rows = top.findViewById(R.id.listPlaceCategory);
        // The top level has three categories, and the first is "Közlekedés".
        assertEquals(3, rows.getCount());
        CategoryItem transport = (CategoryItem) rows.getItemAtPosition(0);
        assertEquals("Közlekedés", transport.name);
        // The category's icon can be loaded from the shared IconLoader at both sizes, 75 and 150.
        assertNotNull(IconLoader.getInstance(top).getIcon(transport.icon, PlaceIconSize.SIZE_75));
        assertNotNull(IconLoader.getInstance(top).getIcon(transport.icon, PlaceIconSize.SIZE_150));
        // Once loading ends, the refresh indicator is off and pull-to-refresh is disabled.
        assertFalse(top.refreshContainer.mRefreshing);
        assertFalse(top.refreshContainer.isEnabled());

        // A category with sub-categories opens them.
        shadowOf(rows).performItemClick(0);
        // A category with children opens the same activity class again, with an Intent that says
        // which level to show.
        Intent open = UiFixtures.nextStarted(top);
        assertEquals(DestinationPlaceCategoryActivity_.class.getName(), open.getComponent().getClassName());
        DestinationPlaceCategoryActivity_ sub = UiFixtures.start(DestinationPlaceCategoryActivity_.class, open);
        UiDestinationTest.await(() -> sub.places != null);
        rows = sub.findViewById(R.id.listPlaceCategory);
        assertEquals("Benzinkút", ((CategoryItem) rows.getItemAtPosition(0)).name);

        // One without them opens its places around the current position.
        shadowOf(rows).performItemClick(0);
        // A leaf category opens the place list instead, which searches around the fix set in
        // setUp.
        open = UiFixtures.nextStarted(sub);
        assertEquals(DestinationPlaceActivity_.class.getName(), open.getComponent().getClassName());
        DestinationPlaceActivity_ places = UiFixtures.start(DestinationPlaceActivity_.class, open);
        UiDestinationTest.await(() -> places.places != null);
        rows = places.findViewById(R.id.listPlace);
        // Two places are found near that position, with "Almási Benzinkút" first.
        assertEquals(2, rows.getCount());
        assertEquals("Almási Benzinkút", ((PlaceItem) rows.getItemAtPosition(0)).name);

        shadowOf(rows).performItemClick(0);
        open = UiFixtures.nextStarted(places);
        assertEquals(PlaceDetailsActivity_.class.getName(), open.getComponent().getClassName());
        PlaceDetailsActivity_ details = UiFixtures.start(PlaceDetailsActivity_.class, open);
        assertEquals("Almási Benzinkút", ((TextView) details.findViewById(R.id.textPlaceName)).getText().toString());
        // The address line is made of the street with its number, then the settlement, separated
        // by a comma.
        assertEquals("Fő utca 38, Almásfalva", ((TextView) details.findViewById(R.id.textPlaceAddress)).getText().toString());

        // Adding a favourite passes a Favourite already named after the place.
        details.findViewById(R.id.buttonAddFavourite).performClick();
        Intent add = UiFixtures.nextStarted(details);
        assertEquals(FavouriteAddActivity_.class.getName(), add.getComponent().getClassName());
        assertEquals("Almási Benzinkút", ((Favourite) add.getParcelableExtra("favourite")).getName());

        // The destination takes the place's own position. Its latitude is 47.9003, not the 47.9 of
        // the fix, and is checked to within 1e-6.
        details.findViewById(R.id.buttonStartNavigation).performClick();
        assertEquals(NavigationActivity_.class.getName(), UiFixtures.nextStarted(details).getComponent().getClassName());
        assertEquals(47.9003, NavigationManager.INSTANCE.destination.getPosition().latitude, 1e-6);
    }
}
