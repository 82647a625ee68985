/*
 * Main menu screen with four buttons. onCreate prepares settings, the location and connectivity
 * services and the connectivity filter, then sets the layout. Every setContentView overload
 * notifies viewNotifier afterwards, and onViewChanged looks up the buttons and gives each one a
 * MainMenuClickListener with its own index. The connectivity receiver is registered in onStart and
 * unregistered in onStop, so it is live only while the activity is started.
 */
package com.pribeza.egerut.ui;

import android.content.IntentFilter;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.pribeza.egerut.R;
import com.google.android.gms.internal.measurement.k3_2;

import hooks.ActivityHook;

import java.util.HashMap;

import receivers.ReceiverDelegate;

import app.ui.ConfirmExitActivity;
import app.ui.MainMenuClickListener;

import views.ViewBinder;
import views.ViewFinder;

public final class MainActivity_ extends ConfirmExitActivity implements ViewFinder, ViewBinder {
    public final ActivityHook viewNotifier = new ActivityHook(1);
    public final IntentFilter connectivityFilter;
    public final ReceiverDelegate connectivityReceiver;

    public MainActivity_() {
        new HashMap<>();
        connectivityFilter = new IntentFilter();
        connectivityReceiver = new ReceiverDelegate(12, this);
    }

    @Override
    public final void onViewChanged(ViewFinder finder) {
        // Each lookup yields null when the current layout has no view with that id, and the null
        // checks below allow for that instead of throwing.
        backToNavigationButton = (Button) finder.findView(R.id.buttonBackToNavigation);
        stopNavigationButton = (Button) finder.findView(R.id.buttonStopNavigation);
        chooseDestinationButton = (Button) finder.findView(R.id.buttonChooseDestination);
        settingsButton = (Button) finder.findView(R.id.buttonSettings);

        // The listener's index selects which menu action it performs
        if (backToNavigationButton != null) {
            backToNavigationButton.setOnClickListener(new MainMenuClickListener(this, 0));
        }
        if (stopNavigationButton != null) {
            stopNavigationButton.setOnClickListener(new MainMenuClickListener(this, 1));
        }
        if (chooseDestinationButton != null) {
            chooseDestinationButton.setOnClickListener(new MainMenuClickListener(this, 2));
        }
        if (settingsButton != null) {
            settingsButton.setOnClickListener(new MainMenuClickListener(this, 3));
        }
    }

    /**
     * ActivityHook.current points at this activity's viewNotifier only while setup and
     * super.onCreate run, then returns to its previous value, so only code reading current inside
     * that window sees this notifier.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        ActivityHook previousNotifier = ActivityHook.current;
        ActivityHook.current = viewNotifier;
        settings = new k3_2(this, 9);
        ActivityHook.register(this);
        // "location" and "connectivity" are the same service names as Context.LOCATION_SERVICE and
        // Context.CONNECTIVITY_SERVICE.
        locationManager = (LocationManager) getSystemService("location");
        connectivityManager = (ConnectivityManager) getSystemService("connectivity");
        connectivityFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        super.onCreate(savedInstanceState);
        ActivityHook.current = previousNotifier;
        // Runs after the hook is restored; the override below then notifies viewNotifier once the
        // layout exists.
        setContentView(R.layout.activity_main);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Registered after super.onStart and unregistered in onStop before super.onStop. Keep the
        // two paired, because unregisterReceiver throws IllegalArgumentException for a receiver
        // that is not registered.
        registerReceiver(connectivityReceiver, connectivityFilter);
    }

    @Override
    public final void onStop() {
        unregisterReceiver(connectivityReceiver);
        super.onStop();
    }

    /**
     * Each overload notifies only after super.setContentView returns, so anything that reacts to
     * the notification finds the newly inflated views.
     */
    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewNotifier.notifyViewChanged(this);
    }
}
