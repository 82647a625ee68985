/*
 * Handles the two buttons of the typed-address screen, picked by the index given at construction.
 * Index 0 wraps the activity's current settlement, street and house number in a new Address and
 * opens the favourite editor with it. Any other index hands that Address to the shared navigation
 * manager as a route request and then opens the navigation screen.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.pribeza.egerut.model.Address;
import com.pribeza.egerut.model.Favourite;
import com.pribeza.egerut.ui.DestinationTextActivity_;
import com.pribeza.egerut.ui.FavouriteAddActivity_;
import com.pribeza.egerut.ui.NavigationActivity_;
import starter.ActivityStarter;
import app.navigation.NavigationManager;

public final class AddressActionListener implements View.OnClickListener {

    public final int index;

    public final DestinationTextActivity_ activity;

    public AddressActionListener(DestinationTextActivity_ activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only 0 is special; every other index, negative ones included, navigates.
        switch (index) {
            case 0:
                onAddClicked(v);
                break;
            default:
                onNavigateClicked(v);
                break;
        }
    }

    private void onAddClicked(View v) {
        Address newAddr = new Address(activity.settlement, activity.street, activity.houseNumber);
        Intent intent = new Intent(activity, FavouriteAddActivity_.class);
        // The Favourite travels as an intent extra under the key "favourite", so the editor has to
        // read that same key.
        intent.putExtra("favourite", new Favourite(newAddr));
        ActivityStarter.startForResult(activity, intent, -1, null);
    }

    private void onNavigateClicked(View v) {
        Address destination = new Address(activity.settlement, activity.street, activity.houseNumber);
        NavigationManager.INSTANCE.requestRoute(destination);
        NavigationActivity_.intent(activity).launch();
    }
}
