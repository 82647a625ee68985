/*
 * An activity that shows a list fed by a FavouriteListAdapter, with taps handled by an
 * ItemClickHandler. onCreate prepares the settings object, the location and connectivity services
 * and the adapter, runs the base onCreate, and then sets the layout. onViewChanged finds the list
 * and attaches the handler and adapter to it. The adapter reloads on every restart, and a
 * connectivity-change receiver is registered only between onStart and onStop.
 */
package com.pribeza.egerut.ui;

import android.content.IntentFilter;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import app.tasks.ItemClickHandler;

import app.ui.BaseLocationActivity;
import app.ui.FavouriteListAdapter;

import com.pribeza.egerut.R;
import com.google.android.gms.internal.measurement.k3_2;

import hooks.ActivityHook;

import java.util.HashMap;

import receivers.ReceiverDelegate;

import views.ViewBinder;
import views.ViewFinder;

public final class DestinationFavouriteActivity_ extends BaseLocationActivity implements ViewFinder, ViewBinder {
    public final ActivityHook activityHook = new ActivityHook(1);
    public ListView listView;
    public FavouriteListAdapter adapter;
    public final IntentFilter intentFilter = new IntentFilter();
    public final ReceiverDelegate receiver = new ReceiverDelegate(2, this);

    public DestinationFavouriteActivity_() {
        new HashMap<>();
    }

    /**
     * Called from onRestart, so the base onRestart runs here before the adapter reloads its data.
     */
    public final void restart() {
        super.onRestart();
        this.adapter.reload();
    }

    @Override
    public final void onViewChanged(ViewFinder container) {
        this.listView = (ListView)container.findView(R.id.listFavourite);
        if (this.listView != null) {
            this.listView.setOnItemClickListener(new ItemClickHandler(this, 1));
        }

        this.listView.setAdapter(this.adapter);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The activity hook is current only while setup and the base onCreate run; the previous
        // hook is then restored. The adapter is built before the layout is set, so it already
        // exists when the list is bound to it.
        ActivityHook previousHook = ActivityHook.current;
        ActivityHook.current = this.activityHook;
        this.settings = new k3_2(this, 9);
        ActivityHook.register(this);
        this.locationManager = (LocationManager)this.getSystemService("location");
        this.connectivityManager = (ConnectivityManager)this.getSystemService("connectivity");
        this.adapter = new FavouriteListAdapter(this);
        this.intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        super.onCreate(savedInstanceState);
        ActivityHook.current = previousHook;
        this.setContentView(R.layout.activity_destination_favourite);
    }

    @Override
    public final void onRestart() {
        this.restart();
    }

    @Override
    public final void onStart() {
        super.onStart();
        this.registerReceiver(this.receiver, this.intentFilter);
    }

    @Override
    public final void onStop() {
        // Unregistering before the base onStop pairs with the registration in onStart; Android
        // throws if a receiver is unregistered while it is not registered.
        this.unregisterReceiver(this.receiver);
        super.onStop();
    }

    /**
     * Each content-view variant reports the change to the activity hook, passing this activity as
     * the view finder.
     */
    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.activityHook.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.activityHook.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.activityHook.notifyViewChanged(this);
    }
}
