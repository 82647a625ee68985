/*
 * Shows the menu of ways to choose a destination. It has five buttons, each wired to a
 * DestinationTypeClickListener that carries its own index. onCreate prepares the location and
 * connectivity services and the receiver filter, with this activity's hook current around
 * super.onCreate. It then sets the layout, which notifies the injector and leads to onViewChanged.
 * The connectivity receiver is registered only between onStart and onStop.
 */
package com.pribeza.egerut.ui;

import android.content.Context;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import app.ui.BaseLocationActivity;
import app.ui.DestinationTypeClickListener;

import com.pribeza.egerut.R;
import com.google.android.gms.internal.measurement.k3_2;

import receivers.ReceiverDelegate;

import hooks.ActivityHook;

import views.ViewBinder;
import views.ViewFinder;

import java.util.HashMap;

public final class DestinationTypeActivity_ extends BaseLocationActivity
        implements ViewFinder, ViewBinder
{
    public final ActivityHook injector = new ActivityHook(1);
    public final ReceiverDelegate connectivityReceiver;
    public final IntentFilter connectivityFilter;

    public DestinationTypeActivity_() {
        new HashMap();
        this.connectivityFilter = new IntentFilter();
        this.connectivityReceiver = new ReceiverDelegate(8, this);
    }

    @Override
    public final void onViewChanged(ViewFinder finder) {
        // All five views are optional: a button missing from the layout gets no listener, and the
        // others are wired anyway.
        View favouriteButton = finder.findView(R.id.buttonDestinationFavourite);
        View historyButton = finder.findView(R.id.buttonDestinationHistory);
        View textButton = finder.findView(R.id.buttonDestinationText);
        View tapButton = finder.findView(R.id.buttonDestinationTap);
        View poiButton = finder.findView(R.id.buttonDestinationPoi);
        // Indices run 0 favourite, 1 history, 2 text, 3 tap and 4 Poi. Each listener is given only
        // this activity and its index, so this numbering is what sets the buttons apart.
        if (favouriteButton != null) {
            favouriteButton.setOnClickListener(new DestinationTypeClickListener(this, 0));
        }
        if (historyButton != null) {
            historyButton.setOnClickListener(new DestinationTypeClickListener(this, 1));
        }
        if (textButton != null) {
            textButton.setOnClickListener(new DestinationTypeClickListener(this, 2));
        }
        if (tapButton != null) {
            tapButton.setOnClickListener(new DestinationTypeClickListener(this, 3));
        }
        if (poiButton != null) {
            poiButton.setOnClickListener(new DestinationTypeClickListener(this, 4));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // This activity's hook stays current while the superclass is created
        ActivityHook old = ActivityHook.current;
        ActivityHook.current = this.injector;
        // Assigned before super.onCreate while this activity's hook is current.
        settings = new k3_2(this, 9);
        ActivityHook.register(this);
        this.locationManager = (LocationManager)this.getSystemService(Context.LOCATION_SERVICE);
        this.connectivityManager = (ConnectivityManager)this.getSystemService(Context.CONNECTIVITY_SERVICE);
        this.connectivityFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        super.onCreate(savedInstanceState);
        // Puts the earlier hook back before the layout is set and the views are bound.
        ActivityHook.current = old;
        // This screen binds no fields, only listeners. The injector notification from
        // setContentView is what wires the buttons.
        setContentView(R.layout.activity_destination_type);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Registered after super.onStart and removed in onStop before super.onStop; the two calls
        // must stay paired.
        registerReceiver(this.connectivityReceiver, this.connectivityFilter);
    }

    @Override
    public final void onStop() {
        unregisterReceiver(this.connectivityReceiver);
        super.onStop();
    }

    @Override
    public final void setContentView(int layoutResID) {
        // Notifies the injector after the superclass installs the layout, like the other two
        // overloads.
        super.setContentView(layoutResID);
        this.injector.notifyViewChanged(this);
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
}
