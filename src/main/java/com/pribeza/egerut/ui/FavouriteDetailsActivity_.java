/*
 * Shows one stored favourite's name and address, with buttons to navigate to it or delete it.
 * onCreate takes the favourite from the "favourite" intent extra, opens the ORMLite helper and
 * creates DAOs for favourites and addresses, then sets the layout. The injector notification that
 * follows leads to onViewChanged, which binds the two text views, wires both buttons and fills in
 * the text. The helper is released in onDestroy, the connectivity receiver is active only between
 * onStart and onStop, and setIntent reloads the favourite from a new intent.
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
import app.ui.FavouriteDetailsClickListener;

import com.pribeza.egerut.model.Address;
import com.pribeza.egerut.model.Favourite;
import com.pribeza.egerut.util.DatabaseHelper;
import com.google.android.gms.internal.measurement.k3_2;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;

import receivers.ReceiverDelegate;

import hooks.ActivityHook;

import views.ViewBinder;
import views.ViewFinder;

import java.sql.SQLException;
import java.util.HashMap;

public final class FavouriteDetailsActivity_ extends BaseLocationActivity
        implements ViewFinder, ViewBinder
{
    public TextView nameView;
    public TextView addressView;
    /**
     * Set from the intent extra in onCreate or setIntent; onViewChanged reads its name and
     * address.
     */
    public Favourite favourite;
    /**
     * Raw Dao types; each one stays null if its lookup in onCreate threw SQLException.
     */
    public Dao favouriteDao;
    public Dao addressDao;
    public final ActivityHook injector = new ActivityHook(1);
    public DatabaseHelper databaseHelper;
    public final ReceiverDelegate connectivityReceiver;
    public final IntentFilter connectivityFilter;

    public FavouriteDetailsActivity_() {
        new HashMap();
        this.connectivityFilter = new IntentFilter();
        this.connectivityReceiver = new ReceiverDelegate(10, this);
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
        // Assigned only when the key is present. Otherwise favourite stays null, and onViewChanged
        // would dereference it.
        if (bundle_ != null && bundle_.containsKey("favourite")) {
            this.favourite = (Favourite)bundle_.getParcelable("favourite");
        }

        this.connectivityFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Reference-counted by ORMLite and balanced by releaseHelper in onDestroy.
        this.databaseHelper = OpenHelperManager.getHelper(this, DatabaseHelper.class);

        // Separate try blocks keep a failed favourite DAO lookup from skipping the address DAO
        // lookup.
        try {
            this.favouriteDao = this.databaseHelper.getDao(Favourite.class);
        } catch (SQLException e) {
            Log.e("FavouriteDetailsActivit", "Could not create DAO favouriteDao", e);
        }

        try {
            this.addressDao = this.databaseHelper.getDao(Address.class);
        } catch (SQLException e) {
            Log.e("FavouriteDetailsActivit", "Could not create DAO addressDao", e);
        }

        // The favourite and DAOs are set before super.onCreate, while this activity's hook is
        // current. The earlier hook is restored right after.
        super.onCreate(savedInstanceState);
        ActivityHook.current = old;
        setContentView(com.pribeza.egerut.R.layout.activity_favourite_details);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Pairs with unregisterReceiver in onStop, so the receiver is registered only while the
        // activity is started.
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
        // Balances the getHelper call in onCreate, then clears the field so no reference to the
        // released helper remains.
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
        // As in onCreate, the favourite changes only when the new intent has the key. The text
        // views are not refreshed here; they change only when onViewChanged runs again.
        super.setIntent(intent);
        Bundle extras = this.getIntent().getExtras();
        if (extras != null && extras.containsKey("favourite")) {
            this.favourite = (Favourite)extras.getParcelable("favourite");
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
        this.nameView = (TextView)finder.findView(com.pribeza.egerut.R.id.textFavouriteName);
        this.addressView = (TextView)finder.findView(com.pribeza.egerut.R.id.textFavouriteAddress);
        View button = finder.findView(com.pribeza.egerut.R.id.buttonStartNavigation);
        View button2 = finder.findView(com.pribeza.egerut.R.id.buttonDeleteFavourite);
        // Index 0 is start-navigation and 1 is delete, each passed with this activity to
        // FavouriteDetailsClickListener.
        if (button != null) {
            button.setOnClickListener(new FavouriteDetailsClickListener(this, 0));
        }

        if (button2 != null) {
            button2.setOnClickListener(new FavouriteDetailsClickListener(this, 1));
        }

        // The labels are filled at binding time, so they show the favourite that was set when
        // setContentView last ran. The address line comes from formatAddress called with true.
        this.nameView.setText(this.favourite.getName());
        this.addressView.setText(this.favourite.getAddress().formatAddress(true));
    }
}
