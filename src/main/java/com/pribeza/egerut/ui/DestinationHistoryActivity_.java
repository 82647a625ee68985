/*
 * An activity that shows a list fed by a HistoryListAdapter, with taps handled by an
 * ItemClickHandler. onCreate prepares the settings object, the location and connectivity services
 * and the adapter, runs the base onCreate while its own activity hook is current, and then sets
 * the layout. onViewChanged later looks up the list and attaches the handler and adapter. A
 * restart reloads the adapter, and a receiver for connectivity changes is live only from onStart
 * to onStop.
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
import app.ui.HistoryListAdapter;

import com.pribeza.egerut.R;
import com.google.android.gms.internal.measurement.k3_2;

import hooks.ActivityHook;

import java.util.HashMap;

import receivers.ReceiverDelegate;

import views.ViewBinder;
import views.ViewFinder;

public final class DestinationHistoryActivity_ extends BaseLocationActivity implements ViewFinder, ViewBinder {
    public final ActivityHook activityHook = new ActivityHook(1);
    public ListView listView;
    public HistoryListAdapter adapter;
    public final IntentFilter intentFilter = new IntentFilter();
    public final ReceiverDelegate receiver = new ReceiverDelegate(3, this);

    public DestinationHistoryActivity_() {
        new HashMap<>();
    }

    /**
     * Reached through onRestart, so the base onRestart call happens here, before the adapter
     * reloads.
     */
    public final void restart() {
        super.onRestart();
        this.adapter.reload();
    }

    @Override
    public final void onViewChanged(ViewFinder container) {
        this.listView = (ListView)container.findView(R.id.listHistory);
        if (this.listView != null) {
            this.listView.setOnItemClickListener(new ItemClickHandler(this, 2));
        }

        this.listView.setAdapter(this.adapter);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The previous current hook is saved and put back once the base onCreate returns. The
        // adapter is created before setContentView so it is ready when the list view is bound.
        ActivityHook previousHook = ActivityHook.current;
        ActivityHook.current = this.activityHook;
        this.settings = new k3_2(this, 9);
        ActivityHook.register(this);
        this.locationManager = (LocationManager)this.getSystemService("location");
        this.connectivityManager = (ConnectivityManager)this.getSystemService("connectivity");
        this.adapter = new HistoryListAdapter(this);
        this.intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        super.onCreate(savedInstanceState);
        ActivityHook.current = previousHook;
        this.setContentView(R.layout.activity_destination_history);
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
        // This mirrors the registration in onStart; Android throws when unregistering a receiver
        // that is not registered.
        this.unregisterReceiver(this.receiver);
        super.onStop();
    }

    /**
     * Every setContentView overload notifies the activity hook after the base call, passing this
     * activity.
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
