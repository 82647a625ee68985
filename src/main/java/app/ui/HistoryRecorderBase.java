/*
 * Turns each destination set on the navigation manager into a stored history entry. start adds
 * this object to the manager's listener list and stop removes it. Each onDestinationSet saves the
 * street and the settlement with createOrUpdate, then creates a new address row, then a history
 * row stamped with the current time.
 */
package app.ui;

import android.content.Context;

import com.pribeza.egerut.model.Address;
import com.pribeza.egerut.model.History;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.Date;

import lifecycle.ComponentLifecycle;
import app.navigation.NavigationListenerAdapter;
import app.navigation.NavigationManager;

public abstract class HistoryRecorderBase extends NavigationListenerAdapter implements ComponentLifecycle {

    public Dao historyDao;

    public Dao addressDao;

    public Dao settlementDao;

    public Dao streetDao;

    @Override
    public final void start(final Context context) {
        // Records only between start and stop.
        NavigationManager.INSTANCE.listeners.add(this);
    }

    @Override
    public final void stop(final Context context) {
        NavigationManager.INSTANCE.listeners.remove(this);
    }

    @Override
    public final void onDestinationSet(final Address newDest) {
        // The steps run in order and stop at the first SQLException, which is only printed.
        // Earlier writes stay saved: a failing address insert, for example, leaves the street and
        // settlement written but no history entry.
        try {
            streetDao.createOrUpdate(newDest.getStreet());
            settlementDao.createOrUpdate(newDest.getSettlement());
            addressDao.create(newDest);
            historyDao.create(new History(newDest, new Date()));
        } catch (SQLException e) {
            {
                e.printStackTrace();
            }
        }
    }
}
