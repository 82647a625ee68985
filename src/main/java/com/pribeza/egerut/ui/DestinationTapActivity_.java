/*
 * Sets up the map screen where a destination is picked by tapping. onCreate loads resources,
 * animations and system services, then calls setContentView; the overridden setContentView
 * notifies the injector, which leads to onViewChanged binding the views and configuring the map.
 * Around super.onCreate the activity puts its own hook into the static ActivityHook.current and
 * afterwards restores the previous one. A connectivity receiver is registered in onStart and
 * unregistered in onStop, so it is active only between those calls. The activity is its own
 * ViewFinder and ViewBinder, so one object both supplies the views and receives them.
 */
package com.pribeza.egerut.ui;

import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import animation.AnimationEndListener;
import app.map.MapMode;
import app.map.RotationMode;
import tasks.MapTouchListener;
import listeners.MapClickListener;
import app.ui.DestinationTapClickListener;
import app.ui.MapBaseActivity;

import com.pribeza.egerut.map.MapComponent;
import com.google.android.gms.internal.measurement.k3_2;

import receivers.ReceiverDelegate;

import hooks.ActivityHook;

import views.ViewBinder;
import views.ViewFinder;

import java.util.HashMap;

public final class DestinationTapActivity_ extends MapBaseActivity
        implements ViewFinder, ViewBinder
{
    public static final int ZERO;
    /**
     * One hook per activity instance; every setContentView overload below notifies it after the
     * superclass has installed the layout.
     */
    public final ActivityHook injector = new ActivityHook(1);
    public final ReceiverDelegate connectivityReceiver;
    /**
     * Gets the connectivity-change action in onCreate, before onStart first registers the receiver
     * with it.
     */
    public final IntentFilter connectivityFilter;

    static {
        ZERO = 0;
    }

    public DestinationTapActivity_() {
        new HashMap();
        this.connectivityFilter = new IntentFilter();
        this.connectivityReceiver = new ReceiverDelegate(6, this);
    }

    @Override
    public final void onViewChanged(ViewFinder finder) {
        // The five typed fields are assigned without null checks, while the two buttons below are
        // optional and get a listener only if the layout contains them.
        this.progressBar = (ProgressBar) finder.findView(com.pribeza.egerut.R.id.progressBar);
        this.headerText = (TextView) finder.findView(com.pribeza.egerut.R.id.textHeader);
        this.resultContainer = (LinearLayout) finder.findView(com.pribeza.egerut.R.id.containerResult);
        this.addressText = (TextView) finder.findView(com.pribeza.egerut.R.id.textAddress);
        this.mapComponent = (MapComponent) finder.findView(com.pribeza.egerut.R.id.map);
        View addFavouriteButton = finder.findView(com.pribeza.egerut.R.id.buttonAddFavourite);
        View startNavigationButton = finder.findView(com.pribeza.egerut.R.id.buttonStartNavigation);
        // The two listeners differ only in their index: 0 goes with the add-favourite button and 1
        // with the start-navigation button.
        if (addFavouriteButton != null) {
            addFavouriteButton.setOnClickListener(new DestinationTapClickListener(this, 0));
        }
        if (startNavigationButton != null) {
            startNavigationButton.setOnClickListener(new DestinationTapClickListener(this, 1));
        }
        // Configures the map for browsing: no route drawing, fixed rotation and browsing mode, set
        // before the tap and touch listeners. mapComponent is dereferenced unchecked, so the
        // layout must contain the map view.
        this.mapComponent.setRenderRoute(false);
        this.mapComponent.setRotationMode(RotationMode.FIX);
        this.mapComponent.setMapMode(MapMode.BROWSING);
        this.mapComponent.setOnTapListener(new MapClickListener(16, this));
        this.mapComponent.setOnTouchListener(new MapTouchListener(1, this));
        // hideAnimation is loaded in onCreate before setContentView, so this binding depends on
        // that order. Moving the load after setContentView would leave it null here.
        this.hideAnimation.setAnimationListener(new AnimationEndListener(this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // This activity's hook stays current while the superclass is created
        ActivityHook old = ActivityHook.current;
        ActivityHook.current = this.injector;
        Resources resources_ = this.getResources();
        // Everything from here to super.onCreate is assigned while this activity's hook is
        // current, so the superclass already finds these fields set.
        settings = new k3_2(this, 9);
        ActivityHook.register(this);
        // Both texts come from string resources; the subtitle starts as the
        // reverse_geocoding_unseccussful string.
        this.title = resources_.getString(com.pribeza.egerut.R.string.destination_tap_title);
        this.subtitle = resources_.getString(com.pribeza.egerut.R.string.reverse_geocoding_unseccussful);
        this.showAnimation = AnimationUtils.loadAnimation(this, com.pribeza.egerut.R.anim.slide_in_up);
        this.hideAnimation = AnimationUtils.loadAnimation(this, com.pribeza.egerut.R.anim.slide_out_down);
        this.bounceAnimation = AnimationUtils.loadAnimation(this, com.pribeza.egerut.R.anim.map_marker);
        this.locationManager = (LocationManager)this.getSystemService(Context.LOCATION_SERVICE);
        this.connectivityManager = (ConnectivityManager)this.getSystemService(Context.CONNECTIVITY_SERVICE);
        this.connectivityFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        super.onCreate(savedInstanceState);
        // Restores the saved hook instead of clearing it, so whatever hook was current before this
        // call is current again. setContentView and the view binding then run after the restore.
        ActivityHook.current = old;
        // The layout is set last, after super.onCreate. The overridden setContentView below
        // notifies the injector, and that notification is what leads to the bindings in
        // onViewChanged.
        setContentView(com.pribeza.egerut.R.layout.activity_destination_tap);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Paired with unregisterReceiver in onStop. Unregistering a receiver that is not
        // registered throws IllegalArgumentException, so the two calls must stay in matching
        // lifecycle methods.
        registerReceiver(this.connectivityReceiver, this.connectivityFilter);
    }

    @Override
    public final void onStop() {
        // Unregisters before super.onStop, the mirror of onStart, which registers after
        // super.onStart.
        unregisterReceiver(this.connectivityReceiver);
        super.onStop();
    }

    @Override
    public final void setContentView(int layoutResID) {
        // All three overloads let the superclass install the views first and only then notify the
        // injector, so the bindings see the new hierarchy.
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
