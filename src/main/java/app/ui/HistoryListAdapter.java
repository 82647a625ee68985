/*
 * Feeds a list view with the newest history entries, at most 50, queried through an ORMLite DAO by
 * created_at descending. The constructor gets the DAO from the shared database helper and loads
 * once. reload runs the query again and notifies observers, using an empty list when the query
 * throws. Rows are HistoryItemView instances, reused or else created and inflated on demand, and
 * ids are the entries' database ids.
 */
package app.ui;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.pribeza.egerut.model.History;
import com.pribeza.egerut.util.DatabaseHelper;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.Collections;
import java.util.List;

public final class HistoryListAdapter extends BaseAdapter {

    public final Context context;

    public Dao historyDao;

    public List histories;

    public Object tag;

    public HistoryListAdapter(Context context) {
        this.context = context;
        DatabaseHelper helper = (DatabaseHelper) OpenHelperManager
                .getHelper(context, DatabaseHelper.class);
        try {
            historyDao = helper.getDao(History.class);
        } catch (SQLException e) {
            Log.e("HistoryListAdapter_", "Could not create DAO historyDao", e);
        }
        reload();
    }

    public long getHistoryId(int position) {
        return ((History) this.histories.get(position)).getId();
    }

    public View bindView(int position, View view, ViewGroup parent) {
        HistoryItemView itemView;
        if (view == null) {
            itemView = new HistoryItemView(context);
            // New rows are built in code, so onFinishInflate is called here to inflate the layout
            // and bind the text views before they are used.
            itemView.onFinishInflate();
        } else {
            itemView = (HistoryItemView) view;
        }
        History model = (History) this.histories.get(position);
        itemView.textHistoryAddress.setText(model.getAddress().formatAddress(false));
        // Uses the row class's shared formatter, so every row shows the same date style.
        itemView.textHistoryCreated.setText(HistoryItemView.dateFormat.format(model.getCreatedAt()));
        return itemView;
    }

    public void reload() {
        try {
            this.histories = this.historyDao.queryBuilder().orderBy("created_at", false)
                                            .limit(50L).query();
        } catch (SQLException e) {
            this.histories = Collections.emptyList();
            e.printStackTrace();
        }
        this.notifyDataSetChanged();
    }

    public int getCount() {
        return this.histories.size();
    }

    public Object getItem(int position) {
        return (History) this.histories.get(position);
    }

    public long getItemId(int position) {
        return getHistoryId(position);
    }

    public boolean hasStableIds() {
        return true;
    }

    public View getView(int position, View view, ViewGroup parent) {
        return bindView(position, view, parent);
    }

}
