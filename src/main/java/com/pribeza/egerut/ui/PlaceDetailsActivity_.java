/*
 * Detail screen for a single place. onCreate gets the shared IconLoader and reads the "place"
 * parcelable from the intent extras before setting the layout. onViewChanged then fills in the
 * image, name and address and wires the start-navigation and add-favourite buttons with
 * PlaceDetailsClickListener indexes 0 and 1. The connectivity receiver is live only between
 * onStart and onStop.
 */
package com.pribeza.egerut.ui;

import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import places.IconLoader;

import com.pribeza.egerut.R;
import com.google.android.gms.internal.measurement.k3_2;

import hooks.ActivityHook;

import app.route.PlaceIconSize;

import java.util.HashMap;

import places.PlaceItem;

import receivers.ReceiverDelegate;

import app.ui.BaseLocationActivity;
import app.ui.PlaceDetailsClickListener;

import views.ViewBinder;
import views.ViewFinder;

public final class PlaceDetailsActivity_ extends BaseLocationActivity implements ViewFinder, ViewBinder {
    /**
     * Stays null when the intent has no "place" extra. onViewChanged reads it without a check, so
     * the extra must be present before setContentView runs.
     */
    public PlaceItem place;
    public ImageView placeImage;
    public TextView placeNameText;
    public TextView placeAddressText;
    public IconLoader imageLoader;
    public final ActivityHook viewNotifier = new ActivityHook(1);
    public final IntentFilter connectivityFilter;
    public final ReceiverDelegate connectivityReceiver;

    public PlaceDetailsActivity_() {
        new HashMap<>();
        connectivityFilter = new IntentFilter();
        connectivityReceiver = new ReceiverDelegate(13, this);
    }

    @Override
    public final void onViewChanged(ViewFinder finder) {
        placeImage = (ImageView) finder.findView(R.id.imagePlace);
        placeNameText = (TextView) finder.findView(R.id.textPlaceName);
        placeAddressText = (TextView) finder.findView(R.id.textPlaceAddress);

        // Either button may be absent from the layout; a null lookup only skips attaching its
        // listener.
        View startNavigationButton = finder.findView(R.id.buttonStartNavigation);
        View addFavouritesButton = finder.findView(R.id.buttonAddFavourite);

        if (startNavigationButton != null) {
            startNavigationButton.setOnClickListener(new PlaceDetailsClickListener(this, 0));
        }
        if (addFavouritesButton != null) {
            addFavouritesButton.setOnClickListener(new PlaceDetailsClickListener(this, 1));
        }

        // The icon is fetched at SIZE_150 through the shared loader set up in onCreate.
        placeImage.setImageBitmap(imageLoader.getIcon(place.iconId, PlaceIconSize.SIZE_150));
        placeNameText.setText(place.name);
        placeAddressText.setText(place.address);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Same hook swap as the other screens: this activity's notifier is current only during
        // setup and super.onCreate.
        ActivityHook previousNotifier = ActivityHook.current;
        ActivityHook.current = viewNotifier;
        settings = new k3_2(this, 9);
        ActivityHook.register(this);
        locationManager = (LocationManager) getSystemService("location");
        connectivityManager = (ConnectivityManager) getSystemService("connectivity");
        // The loader and the place must be set before setContentView, because the notification it
        // triggers reaches code that reads both.
        imageLoader = IconLoader.getInstance(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey("place")) {
            place = (PlaceItem) extras.getParcelable("place");
        }
        connectivityFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        super.onCreate(savedInstanceState);
        ActivityHook.current = previousNotifier;
        setContentView(R.layout.activity_place_details);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Paired with the unregister in onStop; unregistering a receiver that is not registered
        // throws IllegalArgumentException.
        registerReceiver(connectivityReceiver, connectivityFilter);
    }

    @Override
    public final void onStop() {
        unregisterReceiver(connectivityReceiver);
        super.onStop();
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public final void setIntent(Intent intent) {
        // Only the place field is replaced here; the image and texts already shown are not
        // refreshed.
        super.setIntent(intent);
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey("place")) {
            place = (PlaceItem) extras.getParcelable("place");
        }
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        // As with the other overloads, the notification follows the super call, so the new views
        // exist when lookups run.
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewNotifier.notifyViewChanged(this);
    }
}
