/*
 * Builds the typed-address destination screen with settlement, street and house-number inputs.
 * onCreate gets system services and creates one SearchAdapter for settlements and one for streets.
 * setContentView then notifies the injector, leading to onViewChanged, which binds the inputs,
 * attaches listeners and connects each adapter to its input. Every listener is built with this
 * activity and an index that selects the field or button it serves. The hook is swapped in around
 * super.onCreate, and the connectivity receiver lives from onStart to onStop.
 */
package com.pribeza.egerut.ui;

import android.content.Context;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import tasks.EditorActionListener;
import app.ui.AddressActionListener;
import app.ui.DestinationBaseActivity;
import app.ui.DestinationTextWatcher;
import app.ui.SearchAdapter;
import app.ui.SearchChangeObserver;
import app.ui.SearchItemClickListener;

import com.google.android.gms.internal.measurement.k3_2;

import receivers.ReceiverDelegate;

import hooks.ActivityHook;

import views.ViewBinder;
import views.ViewFinder;

import java.util.HashMap;

public final class DestinationTextActivity_ extends DestinationBaseActivity
        implements ViewFinder, ViewBinder
{
    /**
     * Notified by each setContentView overload after the layout is installed.
     */
    public final ActivityHook injector = new ActivityHook(1);
    public final ReceiverDelegate connectivityReceiver;
    public final IntentFilter connectivityFilter;

    public DestinationTextActivity_() {
        new HashMap();
        this.connectivityFilter = new IntentFilter();
        this.connectivityReceiver = new ReceiverDelegate(7, this);
    }

    @Override
    public final void onViewChanged(ViewFinder finder) {
        // The listener blocks below check for null, but the adapter calls at the end dereference
        // settlementText and streetText directly, so the layout must provide both inputs.
        this.settlementText = (AutoCompleteTextView) finder.findView(com.pribeza.egerut.R.id.autoCompleteSettlement);
        this.streetText = (AutoCompleteTextView) finder.findView(com.pribeza.egerut.R.id.autoCompleteStreet);
        this.houseNumberText = (EditText) finder.findView(com.pribeza.egerut.R.id.editTextHousenumber);
        this.addButton = (Button) finder.findView(com.pribeza.egerut.R.id.buttonAddFavourite);
        this.navigateButton = (Button) finder.findView(com.pribeza.egerut.R.id.buttonStartNavigation);
        // Index 0 marks add-favourite and 1 marks start-navigation, the same numbering the tap
        // screen uses for its DestinationTapClickListener buttons.
        View addFavouriteView = this.addButton;
        if (addFavouriteView != null) {
            addFavouriteView.setOnClickListener(new AddressActionListener(this, 0));
        }
        View startNavigationView = this.navigateButton;
        if (startNavigationView != null) {
            startNavigationView.setOnClickListener(new AddressActionListener(this, 1));
        }
        TextView houseNumberView = this.houseNumberText;
        if (houseNumberView != null) {
            // Only the house-number field gets an editor-action listener, so the keyboard action
            // key is handled there and not in the two autocomplete fields.
            houseNumberView.setOnEditorActionListener(new EditorActionListener(this, 1));
        }
        // The same views are looked up again as plain TextViews for the watchers: index 0 is
        // settlement, 1 is street and 2 is house number.
        TextView settlementText = (TextView) finder.findView(com.pribeza.egerut.R.id.autoCompleteSettlement);
        if (settlementText != null) {
            settlementText.addTextChangedListener(new DestinationTextWatcher(this, 0));
        }
        TextView streetText = (TextView) finder.findView(com.pribeza.egerut.R.id.autoCompleteStreet);
        if (streetText != null) {
            streetText.addTextChangedListener(new DestinationTextWatcher(this, 1));
        }
        TextView houseNumberText = (TextView) finder.findView(com.pribeza.egerut.R.id.editTextHousenumber);
        if (houseNumberText != null) {
            houseNumberText.addTextChangedListener(new DestinationTextWatcher(this, 2));
        }
        // Each input gets its own adapter and an item-click listener with a matching index, so a
        // suggestion chosen from the settlement list is reported with 0 and one from the street
        // list with 1.
        this.settlementText.setAdapter(this.settlementAdapter);
        this.settlementText.setOnItemClickListener(new SearchItemClickListener(this, 0));
        this.streetText.setAdapter(this.streetAdapter);
        this.streetText.setOnItemClickListener(new SearchItemClickListener(this, 1));
        // Each adapter gets its own observer, so a data-set change in either one reaches this
        // activity with the same 0 or 1 index as the input it feeds.
        this.settlementAdapter.registerDataSetObserver(new SearchChangeObserver(this, 0));
        this.streetAdapter.registerDataSetObserver(new SearchChangeObserver(this, 1));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // This activity's hook stays current while the superclass is created
        ActivityHook old = ActivityHook.current;
        ActivityHook.current = this.injector;
        // Assigned while this activity's hook is current, as is everything up to super.onCreate.
        settings = new k3_2(this, 9);
        ActivityHook.register(this);
        this.locationManager = (LocationManager)this.getSystemService(Context.LOCATION_SERVICE);
        this.connectivityManager = (ConnectivityManager)this.getSystemService(Context.CONNECTIVITY_SERVICE);
        this.inputMethodManager = (InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The adapters are created before setContentView because onViewChanged attaches them to the
        // inputs. Index 0 is settlement and 1 is street, the same numbering used in onViewChanged.
        this.settlementAdapter = new SearchAdapter(this, 0);
        this.streetAdapter = new SearchAdapter(this, 1);
        this.connectivityFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        super.onCreate(savedInstanceState);
        // Restores the previous hook before setContentView, so the view binding runs after this
        // activity's hook is no longer current.
        ActivityHook.current = old;
        setContentView(com.pribeza.egerut.R.layout.activity_destination_text);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The receiver and filter are the same final instances on every start, so each onStop
        // unregisters exactly what the matching onStart registered.
        registerReceiver(this.connectivityReceiver, this.connectivityFilter);
    }

    @Override
    public final void onStop() {
        // Unregistering before super.onStop mirrors onStart, which registers after super.onStart.
        // An unmatched unregister throws IllegalArgumentException.
        unregisterReceiver(this.connectivityReceiver);
        super.onStop();
    }

    @Override
    public final void setContentView(int layoutResID) {
        // The injector is notified only after the superclass installs the layout, so findView in
        // onViewChanged can reach the inputs.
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
