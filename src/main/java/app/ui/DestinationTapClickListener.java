/*
 * Handles the two buttons of the tap-destination screen, with mode choosing the action. Mode 0
 * opens the add-favourite screen for a result, passing a Favourite built from the activity's
 * current address. Any other mode asks NavigationManager for a route to that address and then
 * opens the navigation screen. Both branches read the address field at click time, so they act on
 * whatever address the activity holds when tapped.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.pribeza.egerut.model.Address;
import com.pribeza.egerut.model.Favourite;
import com.pribeza.egerut.ui.DestinationTapActivity_;
import com.pribeza.egerut.ui.FavouriteAddActivity_;
import com.pribeza.egerut.ui.NavigationActivity_;

import app.navigation.NavigationManager;
import starter.ActivityStarter;
import permissions.PermissionRequester;

public final class DestinationTapClickListener implements View.OnClickListener {

    public final int mode;
    public final DestinationTapActivity_ activity;

    public DestinationTapClickListener(DestinationTapActivity_ activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                final DestinationTapActivity_ activity = this.activity;

                // Throws NullPointerException here if the listener was built with a null activity.
                activity.getClass();

                Intent intent = new Intent(
                        activity, FavouriteAddActivity_.class);
                Address address = activity.address;
                Favourite favourite = new Favourite(address);
                // The add screen receives the new Favourite under the key "favourite".
                intent.putExtra("favourite", favourite);
                int requestCode = PermissionRequester.REQUEST_CODE;
                ActivityStarter.startForResult(activity, intent, -1, null);

                return;
            }
            default: {
                DestinationTapActivity_ activity = this.activity;

                // Same null check as in mode 0, placed before the address is read.
                activity.getClass();

                Address address = activity.address;
                // The route request is made before the navigation screen is launched, so it is
                // already issued when that screen opens.
                NavigationManager.INSTANCE.requestRoute(address);
                NavigationActivity_
                        .intent(
                                activity)
                        .launch();

            }

        }
    }

}
