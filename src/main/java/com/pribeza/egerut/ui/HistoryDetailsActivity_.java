/*
 * Shows one history entry's address and creation time, with buttons to navigate there or delete
 * the entry. onCreate takes the entry from the "history" intent extra, opens the ORMLite helper
 * and creates DAOs for history and addresses, then sets the layout. The injector notification from
 * setContentView leads to onViewChanged, which binds the two text views, wires both buttons and
 * fills in the text. The helper is released in onDestroy, the connectivity receiver runs between
 * onStart and onStop, and setIntent reloads the entry from a new intent.
 */
package com.pribeza.egerut.ui;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ui.BaseLocationActivity;
import app.ui.HistoryDetailsClickListener;

import com.pribeza.egerut.model.Address;
import com.pribeza.egerut.model.History;
import com.pribeza.egerut.util.DatabaseHelper;
import com.google.android.gms.internal.measurement.k3_2;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;

import receivers.ReceiverDelegate;

import hooks.ActivityHook;

import views.ViewBinder;
import views.ViewFinder;

import java.sql.SQLException;
import java.text.DateFormat;
import java.util.HashMap;
import java.util.Locale;

public final class HistoryDetailsActivity_ extends BaseLocationActivity
        implements ViewFinder, ViewBinder
{
    public TextView addressView;
    public TextView createdView;
    /**
     * Set from the "history" extra in onCreate or setIntent; onViewChanged reads its address and
     * creation time.
     */
    public History history;
    /**
     * Raw Dao types; each one stays null if its lookup in onCreate threw SQLException.
     */
    public Dao historyDao;
    public Dao addressDao;
    public final ActivityHook injector = new ActivityHook(1);
    public DatabaseHelper databaseHelper;
    public final ReceiverDelegate connectivityReceiver;
    public final IntentFilter connectivityFilter;

    public HistoryDetailsActivity_() {
        new HashMap();
        this.connectivityFilter = new IntentFilter();
        this.connectivityReceiver = new ReceiverDelegate(11, this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // This activity's hook stays current while the superclass is created
        ActivityHook old = ActivityHook.current;
        ActivityHook.current = this.injector;
        settings = new k3_2(this, 9);
        ActivityHook.register(this);
        this.locationManager = (LocationManager)this.getSystemService(Context.LOCATION_SERVICE);
        this.connectivityManager = (ConnectivityManager)this.getSystemService(Context.CONNECTIVITY_SERVICE);
        Bundle bundle_ = this.getIntent().getExtras();
        // Assigned only when the key is present. Otherwise history stays null, and onViewChanged would
        // dereference it.
        if (bundle_ != null && bundle_.containsKey("history")) {
            this.history = (History)bundle_.getParcelable("history");
        }

        this.connectivityFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Reference-counted by ORMLite; the matching releaseHelper is in onDestroy.
        this.databaseHelper = OpenHelperManager.getHelper(this, DatabaseHelper.class);

        // Each lookup has its own try block, so a failure with the history DAO still lets the
        // address DAO be created; errors are only logged.
        try {
            this.historyDao = this.databaseHelper.getDao(History.class);
        } catch (SQLException e) {
            Log.e("HistoryDetailsActivity_", "Could not create DAO historyDao", e);
        }

        try {
            this.addressDao = this.databaseHelper.getDao(Address.class);
        } catch (SQLException e) {
            Log.e("HistoryDetailsActivity_", "Could not create DAO addressDao", e);
        }

        // Fields are set before super.onCreate while this activity's hook is current. The earlier
        // hook comes back before the layout is set.
        super.onCreate(savedInstanceState);
        ActivityHook.current = old;
        setContentView(com.pribeza.egerut.R.layout.activity_history_details);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Registered after super.onStart and removed in onStop before super.onStop; an unmatched
        // unregister throws IllegalArgumentException.
        registerReceiver(this.connectivityReceiver, this.connectivityFilter);
    }

    @Override
    public final void onStop() {
        unregisterReceiver(this.connectivityReceiver);
        super.onStop();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Balances getHelper from onCreate, then clears the field so the released helper is no
        // longer referenced.
        OpenHelperManager.releaseHelper();
        this.databaseHelper = null;
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.injector.notifyViewChanged(this);
    }

    @Override
    public final void setIntent(Intent intent) {
        // Replaces the entry only when the new intent carries "history"; otherwise the previous
        // entry stays. The displayed text is not updated until onViewChanged runs again.
        super.setIntent(intent);
        Bundle extras = this.getIntent().getExtras();
        if (extras != null && extras.containsKey("history")) {
            this.history = (History)extras.getParcelable("history");
        }
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        this.injector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.injector.notifyViewChanged(this);
    }

    @Override
    public final void onViewChanged(ViewFinder finder) {
        this.addressView = (TextView)finder.findView(com.pribeza.egerut.R.id.textHistoryAddress);
        this.createdView = (TextView)finder.findView(com.pribeza.egerut.R.id.textHistoryCreated);
        View button = finder.findView(com.pribeza.egerut.R.id.buttonStartNavigation);
        View button2 = finder.findView(com.pribeza.egerut.R.id.buttonDeleteHistory);
        // Index 0 is start-navigation and 1 is delete-history, passed with this activity to
        // HistoryDetailsClickListener.
        if (button != null) {
            button.setOnClickListener(new HistoryDetailsClickListener(this, 0));
        }

        if (button2 != null) {
            button2.setOnClickListener(new HistoryDetailsClickListener(this, 1));
        }

        // The Hungarian locale is fixed, whatever the device language.
        DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.SHORT, new Locale("hu"));
        // Uses LONG style for the date and SHORT for the time, with a formatter created afresh
        // each time the views are bound.
        this.addressView.setText(this.history.getAddress().formatAddress(true));
        // DateFormat.format accepts a Date or a Number; any other value from getCreatedAt would
        // make it throw IllegalArgumentException.
        this.createdView.setText(dateFormat.format(this.history.getCreatedAt()));
    }
}
