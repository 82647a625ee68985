/*
 * Handles the two buttons of a history entry's details screen by construction index. Index 0
 * requests a route to the entry's address and opens navigation. Any other index deletes the entry
 * and then its address.
 */
package app.ui;

import android.view.View;

import com.pribeza.egerut.ui.HistoryDetailsActivity_;
import com.pribeza.egerut.ui.NavigationActivity_;
import app.navigation.NavigationManager;

import java.sql.SQLException;

public final class HistoryDetailsClickListener implements View.OnClickListener {

    public final int index;

    public final HistoryDetailsActivity_ activity;

    public HistoryDetailsClickListener(HistoryDetailsActivity_ activity, int index) {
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
        NavigationManager.INSTANCE.requestRoute(activity.history.getAddress());
        NavigationActivity_.intent(activity).launch();
    }

    private void onRemoveClicked(View v) {
        try {
            // The history row is deleted before its address, so an SQL error on the first delete
            // skips the second.
            activity.historyDao.delete(activity.history);
            activity.addressDao.delete(activity.history.getAddress());
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            // The screen closes whether or not the deletes succeed.
            activity.finish();
        }
    }
}
