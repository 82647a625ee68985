/*
 * Handles the two buttons of a favourite's details screen by construction index. Index 0 requests
 * a route to the favourite's address and opens navigation. Any other index deletes the favourite
 * and then its address.
 */
package app.ui;

import android.view.View;

import com.pribeza.egerut.ui.FavouriteDetailsActivity_;
import com.pribeza.egerut.ui.NavigationActivity_;
import app.navigation.NavigationManager;

import java.sql.SQLException;

public final class FavouriteDetailsClickListener implements View.OnClickListener {

    public final int index;

    public final FavouriteDetailsActivity_ activity;

    public FavouriteDetailsClickListener(FavouriteDetailsActivity_ activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 0:
                onNavigateClicked(v);
                break;
            default:
                onRemoveClicked(v);
                break;
        }
    }

    private void onNavigateClicked(View v) {
        NavigationManager.INSTANCE.requestRoute(activity.favourite.getAddress());
        NavigationActivity_.intent(activity).launch();
    }

    private void onRemoveClicked(View v) {
        try {
            // The favourite row is deleted before its address, so if the first delete throws, the
            // address delete is skipped.
            activity.favouriteDao.delete(activity.favourite);
            activity.addressDao.delete(activity.favourite.getAddress());
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            // The screen closes whether or not the deletes succeed.
            activity.finish();
        }
    }
}
