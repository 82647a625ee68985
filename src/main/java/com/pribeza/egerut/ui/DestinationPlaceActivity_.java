/*
 * An activity that lists places for the category passed in its intent extras under "category",
 * using a ResultListAdapter inside a swipe-to-refresh container. Both a swipe and the first start
 * queue the same PlaceLoadTask on the background executor. onStart loads only while places is
 * null. runOnUi hands a list back by posting a TaskRunner through UiDispatcher. The category is
 * read again whenever a new intent is set, and a connectivity-change receiver is active between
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
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.tasks.ItemClickHandler;
import app.tasks.TaskRunner;

import app.ui.BaseLocationActivity;
import app.ui.PlaceLoadTask;
import app.ui.ResultListAdapter;

import com.pribeza.egerut.R;
import com.google.android.gms.internal.measurement.k3_2;

import hooks.ActivityHook;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import places.CategoryItem;

import receivers.ReceiverDelegate;

import tasks.BackgroundExecutor;
import tasks.UiDispatcher;

import views.ViewBinder;
import views.ViewFinder;

public final class DestinationPlaceActivity_ extends BaseLocationActivity implements ViewFinder, ViewBinder, SwipeRefreshLayout.OnRefreshListener {
    public static final int NONE = 0;
    public final ActivityHook activityHook = new ActivityHook(1);
    public CategoryItem category;
    public ResultListAdapter adapter;
    public ListView listView;
    public SwipeRefreshLayout refreshContainer;
    public List places;
    public final IntentFilter intentFilter = new IntentFilter();
    public final ReceiverDelegate receiver = new ReceiverDelegate(4, this);

    public DestinationPlaceActivity_() {
        new HashMap<>();
    }

    /**
     * A swipe queues a new background load without checking places, so it reloads even when data
     * is already shown.
     */
    @Override
    public final void onRefresh() {
        BackgroundExecutor.execute(new PlaceLoadTask(this, 0));
    }

    /**
     * This runs the base onStart, because onStart calls this method instead of super.onStart. A
     * load starts only when places is null and the container is not already refreshing, which
     * stops a second task from being queued while one is running. The spinner is switched on
     * before the task is queued.
     */
    public final void loadIfEmpty() {
        super.onStart();
        if (this.places == null) {
            if (this.refreshContainer.mRefreshing) {
                return;
            }

            this.refreshContainer.setRefreshing(true);
            BackgroundExecutor.execute(new PlaceLoadTask(this, 0));
        }

    }

    /**
     * Rather than handling the list on the caller's thread, this wraps it in a TaskRunner and
     * posts it through UiDispatcher.
     */
    public final void runOnUi(ArrayList places) {
        UiDispatcher.post(new TaskRunner(this, 10, places));
    }

    @Override
    public final void onViewChanged(ViewFinder container) {
        this.refreshContainer = (SwipeRefreshLayout)container.findView(R.id.refreshContainer);
        this.listView = (ListView)container.findView(R.id.listPlace);
        if (this.listView != null) {
            this.listView.setOnItemClickListener(new ItemClickHandler(this, 3));
        }

        this.listView.setAdapter(this.adapter);
        this.refreshContainer.setOnRefreshListener(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        ActivityHook previousHook = ActivityHook.current;
        ActivityHook.current = this.activityHook;
        this.settings = new k3_2(this, 9);
        ActivityHook.register(this);
        this.locationManager = (LocationManager)this.getSystemService("location");
        this.connectivityManager = (ConnectivityManager)this.getSystemService("connectivity");
        this.adapter = new ResultListAdapter(this, 1);
        // The category extra is optional; without it, category keeps its previous value, which is
        // null on first creation.
        Bundle extras = this.getIntent().getExtras();
        if (extras != null && extras.containsKey("category")) {
            this.category = (CategoryItem)extras.getParcelable("category");
        }

        this.intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        super.onCreate(savedInstanceState);
        ActivityHook.current = previousHook;
        this.setContentView(R.layout.activity_destination_place);
    }

    /**
     * Registration follows loadIfEmpty, so the base onStart has already run when the receiver is
     * added.
     */
    @Override
    public final void onStart() {
        this.loadIfEmpty();
        this.registerReceiver(this.receiver, this.intentFilter);
    }

    @Override
    public final void onStop() {
        this.unregisterReceiver(this.receiver);
        super.onStop();
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.activityHook.notifyViewChanged(this);
    }

    /**
     * Re-reads the category from the replacement intent; if the new intent lacks the extra, the
     * earlier category is kept.
     */
    @Override
    public final void setIntent(Intent intent) {
        super.setIntent(intent);
        Bundle extras = this.getIntent().getExtras();
        if (extras != null && extras.containsKey("category")) {
            this.category = (CategoryItem)extras.getParcelable("category");
        }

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
