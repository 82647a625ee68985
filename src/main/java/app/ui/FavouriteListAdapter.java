/*
 * Feeds a list view with all saved favourites, read through an ORMLite DAO and sorted ascending by
 * the aliasForOrdering column. The constructor gets the DAO from the shared database helper and
 * loads once. reload runs the query again and notifies observers, falling back to an empty list
 * when the query fails. Rows are FavouriteItemView instances, reused or else created and inflated
 * on demand, and item ids are the favourites' database ids.
 */
package app.ui;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.pribeza.egerut.model.Favourite;
import com.pribeza.egerut.util.DatabaseHelper;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.Collections;
import java.util.List;

public final class FavouriteListAdapter extends BaseAdapter {

    public final Context context;

    public Dao favouriteDao;

    public List favourites;

    public Object tag;

    public FavouriteListAdapter(Context context) {
        this.context = context;
        DatabaseHelper helper = (DatabaseHelper) OpenHelperManager
                .getHelper(context, DatabaseHelper.class);
        try {
            favouriteDao = helper.getDao(Favourite.class);
        } catch (SQLException e) {
            Log.e("FavouriteListAdapter_", "Could not create DAO favouriteDao",
                    e);
        }
        reload();
    }

    public long getFavouriteId(int position) {
        Favourite item = (Favourite) this.favourites.get(position);
        return item.getId();
    }

    public View bindView(int position, View view, ViewGroup parent) {
        FavouriteItemView itemView;
        if (view == null) {
            itemView = new FavouriteItemView(context);
            // A new row is built in code, not inflated from XML, so onFinishInflate is called by
            // hand to build its children before the text views are used.
            itemView.onFinishInflate();
        } else {
            itemView = (FavouriteItemView) view;
        }
        Favourite model = (Favourite) this.favourites.get(position);
        itemView.textFavouriteName.setText(model.getName());
        itemView.textFavouriteAddress.setText(model.getAddress()
                                                   .formatAddress(false));
        return itemView;
    }

    public void reload() {
        try {
            this.favourites = this.favouriteDao.queryBuilder().orderBy("aliasForOrdering", true)
                                               .query();
        } catch (SQLException e) {
            // On a query error the list becomes empty instead of keeping the older data.
            this.favourites = Collections.emptyList();
            e.printStackTrace();
        }
        this.notifyDataSetChanged();
    }

    public int getCount() {
        return this.favourites.size();
    }

    public Object getItem(int position) {
        return (Favourite) this.favourites.get(position);
    }

    public long getItemId(int position) {
        return getFavouriteId(position);
    }

    public boolean hasStableIds() {
        // Ids come from the database, so an item keeps the same id across reloads.
        return true;
    }

    public View getView(int position, View view, ViewGroup parent) {
        return bindView(position, view, parent);
    }

}
