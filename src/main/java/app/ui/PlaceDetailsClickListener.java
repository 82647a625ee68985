/*
 * Handles the two buttons of the place-details screen, with mode choosing the action. Both
 * branches build an Address from the latitude and longitude of the activity's current place. Mode
 * 0 asks NavigationManager for a route to it and opens the navigation screen. Any other mode opens
 * the add-favourite screen for a result, with a Favourite that also carries the place's name. Both
 * read activity.place at click time.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.pribeza.egerut.model.Address;
import com.pribeza.egerut.model.Favourite;
import com.pribeza.egerut.ui.FavouriteAddActivity_;
import com.pribeza.egerut.ui.NavigationActivity_;
import com.pribeza.egerut.ui.PlaceDetailsActivity_;

import geo.LatLng;
import app.navigation.NavigationManager;
import places.PlaceItem;
import starter.ActivityStarter;
import permissions.PermissionRequester;

public final class PlaceDetailsClickListener implements View.OnClickListener {

    public final int mode;
    public final PlaceDetailsActivity_ activity;

    public PlaceDetailsClickListener(PlaceDetailsActivity_ activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                final PlaceDetailsActivity_ activity = this.activity;

                // Throws NullPointerException on a null activity; the default branch gets the same
                // failure from reading activity.place.
                activity.getClass();
                NavigationManager nm = NavigationManager.INSTANCE;
                PlaceItem placeItem = activity.place;
                double latitude = placeItem.latitude;
                double longitude = placeItem.longitude;

                // Only the coordinates go into the Address, so the route request does not include
                // the place's name.
                LatLng latLng = new LatLng(latitude, longitude);
                Address address = new Address(latLng);
                nm.requestRoute(address);
                NavigationActivity_.intent(activity).launch();

                return;
            }
            default: {
                final PlaceDetailsActivity_ activity = this.activity;

                PlaceItem placeItem = activity.place;
                double latitude = placeItem.latitude;
                double longitude = placeItem.longitude;

                LatLng latLng = new LatLng(latitude, longitude);
                // This address is built the same way as in mode 0, from coordinates alone.
                Address address = new Address(latLng);

                Intent intent =
                        new Intent(activity, FavouriteAddActivity_.class);
                String name = activity.place.name;
                // The Favourite gets the place's name next to the address, whereas the tap screen
                // builds its Favourite from the address alone.
                Favourite favourite = new Favourite(name, address);

                intent.putExtra("favourite", favourite);
                int requestCode = PermissionRequester.REQUEST_CODE;

                // Launched for a result, like the tap screen's favourite button.
                ActivityStarter.startForResult(activity, intent, -1, null);
                return;
            }

        }
    }

}
