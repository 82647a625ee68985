/*
 * Lets the user name and save a favourite passed in through the intent extra "favourite". onCreate
 * reads that extra, opens the ORMLite database helper and creates DAOs for favourites, addresses,
 * settlements and streets. It then calls super.onCreate and sets the layout, and the resulting
 * onViewChanged binds the name field and save button and prefills the name. The helper obtained in
 * onCreate is released in onDestroy, and the connectivity receiver lives between onStart and
 * onStop. setIntent re-reads the extra, so a replacement intent can swap the favourite.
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
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import tasks.NameTextWatcher;
import app.ui.FavouriteBaseActivity;

import com.pribeza.egerut.model.Address;
import com.pribeza.egerut.model.Favourite;
import com.pribeza.egerut.model.Settlement;
import com.pribeza.egerut.model.Street;
import com.pribeza.egerut.util.DatabaseHelper;
import com.google.android.gms.internal.measurement.k3_2;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import base.ClickListener;
import receivers.ReceiverDelegate;

import hooks.ActivityHook;

import views.ViewBinder;
import views.ViewFinder;

import java.sql.SQLException;
import java.util.HashMap;

public final class FavouriteAddActivity_ extends FavouriteBaseActivity
        implements ViewFinder, ViewBinder
{
    public final ActivityHook injector = new ActivityHook(1);
    /**
     * Holds the helper from OpenHelperManager.getHelper between onCreate and onDestroy, and is
     * null before onCreate and after onDestroy.
     */
    public DatabaseHelper databaseHelper;
    public final ReceiverDelegate connectivityReceiver;
    public final IntentFilter connectivityFilter;

    public FavouriteAddActivity_() {
        new HashMap();
        this.connectivityFilter = new IntentFilter();
        this.connectivityReceiver = new ReceiverDelegate(9, this);
    }

    @Override
    public final void onViewChanged(ViewFinder finder) {
        this.nameText = (EditText) finder.findView(com.pribeza.egerut.R.id.editTextFavouriteName);
        // saveButton is assigned even when the lookup returns null, but only a found button gets a
        // click listener.
        Button button = (Button) finder.findView(com.pribeza.egerut.R.id.buttonAddFavourite);
        this.saveButton = button;
        if (button != null) {
            button.setOnClickListener(new ClickListener(3, this));
        }
        TextView nameText = (TextView) finder.findView(com.pribeza.egerut.R.id.editTextFavouriteName);
        if (nameText != null) {
            // The watcher is attached before the name is filled in below. TextView.setText
            // notifies registered watchers, so a prefilled name passes through NameTextWatcher
            // just as typed text does.
            nameText.addTextChangedListener(new NameTextWatcher(this, 1));
        }
        // Copies only a non-null name into the field; otherwise the field keeps the text the
        // layout gives it.
        if (this.favourite.getName() != null) {
            this.nameText.setText(this.favourite.getName());
        }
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
        this.inputMethodManager = (InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The favourite is replaced only when extras exist and contain the key. An intent without
        // it leaves the field unchanged.
        Bundle bundle_ = this.getIntent().getExtras();
        if (bundle_ != null && bundle_.containsKey("favourite")) {
            this.favourite = (Favourite)bundle_.getParcelable("favourite");
        }

        this.connectivityFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // ORMLite reference-counts this helper, so each getHelper must be balanced by the
        // releaseHelper in onDestroy.
        this.databaseHelper = OpenHelperManager.getHelper(this, DatabaseHelper.class);

        // Each DAO has its own try block, so a failing lookup leaves only that DAO null and the
        // remaining lookups still run. Failures are logged, not rethrown.
        try {
            this.favouriteDao = this.databaseHelper.getDao(Favourite.class);
        } catch (SQLException e) {
            Log.e("FavouriteAddActivity_", "Could not create DAO favouriteDao", e);
        }

        try {
            this.addressDao = this.databaseHelper.getDao(Address.class);
        } catch (SQLException e) {
            Log.e("FavouriteAddActivity_", "Could not create DAO addressDao", e);
        }

        try {
            this.settlementDao = this.databaseHelper.getDao(Settlement.class);
        } catch (SQLException e) {
            Log.e("FavouriteAddActivity_", "Could not create DAO settlementDao", e);
        }

        try {
            this.streetDao = this.databaseHelper.getDao(Street.class);
        } catch (SQLException e) {
            Log.e("FavouriteAddActivity_", "Could not create DAO streetDao", e);
        }

        // The favourite and all four DAOs are in place before super.onCreate, while this
        // activity's hook is current.
        super.onCreate(savedInstanceState);
        ActivityHook.current = old;
        setContentView(com.pribeza.egerut.R.layout.activity_favourite_add);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Registered after super.onStart and unregistered in onStop; unregistering without a prior
        // registration throws IllegalArgumentException.
        registerReceiver(this.connectivityReceiver, this.connectivityFilter);
    }

    @Override
    public final void onStop() {
        unregisterReceiver(this.connectivityReceiver);
        super.onStop();
    }

    @Override
    public final void onDestroy() {
        // Releases after super.onDestroy and then clears the field, so the activity holds no
        // reference to a released helper.
        super.onDestroy();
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
        super.setIntent(intent);
        Bundle extras = this.getIntent().getExtras();
        if (extras != null && extras.containsKey("favourite")) {
            this.favourite = (Favourite)extras.getParcelable("favourite");
        }
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        // Like the other overloads, notifies the injector only after the superclass has set the
        // view.
        super.setContentView(view, layoutParams);
        this.injector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.injector.notifyViewChanged(this);
    }
}
