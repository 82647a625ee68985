/*
 * Runs the click action chosen by kind against a target screen; kinds other than 2 and 3 do
 * nothing. Saving a favourite writes four tables in dependency order and closes the screen only
 * after every write has succeeded.
 */
package base;

import android.util.Log;
import android.view.View;

import com.pribeza.egerut.model.Address;
import com.pribeza.egerut.model.Favourite;

import java.sql.SQLException;

import app.ui.BaseLocationActivity;
import app.ui.FavouriteBaseActivity;

/**
 * Click handler chosen by kind: 2 undims the screen (the dim overlay), 3 saves the favourite of
 * the favourite screen and closes it.
 */
public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 2:
                ((BaseLocationActivity) target).setScreenDimmed(false);
                return;
            case 3:
                saveFavourite((FavouriteBaseActivity) target);
                return;
        }
    }

    @SuppressWarnings("unchecked")
    private static void saveFavourite(FavouriteBaseActivity activity) {
        Favourite favourite = activity.favourite;
        // The name is trimmed before it is stored, so an entry of only spaces is saved as an empty
        // name, with an empty ordering alias.
        favourite.setName(activity.nameText.getText().toString().trim());
        Address address = favourite.getAddress();
        try {
            // Settlement and street carry server ids, so saving them again only updates them.
            if (address.getSettlement() != null) {
                activity.settlementDao.createOrUpdate(address.getSettlement());
            }
            if (address.getStreet() != null) {
                activity.streetDao.createOrUpdate(address.getStreet());
            }
            // The address is created rather than upserted, so each save inserts a new address row.
            // Its generated id must exist before the favourite is created, because the favourite's
            // foreign column stores that id.
            activity.addressDao.create(address);
            activity.favouriteDao.create(favourite);
            // On a SQLException the screen stays open, and any writes that had already succeeded
            // are not undone here.
            activity.finish();
        } catch (SQLException e) {
            Log.e("FavouriteAddActivity_", "Could not save favourite", e);
        }
    }
}
