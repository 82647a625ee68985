/*
 * An activity that lists the categories returned for the category passed under "parentCategory",
 * shown through a ResultListAdapter inside a swipe-to-refresh container. fetchPlaceCategories asks
 * the routing server client for those categories and preloads their icons at two sizes through the
 * shared IconLoader. It then posts whatever it got through postResult, which wraps it in a
 * TaskRunner sent via UiDispatcher. onStart and a swipe both queue a PlaceLoadTask on the
 * background executor, the former only while no places are held. A connectivity-change receiver is
 * active between onStart and onStop.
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

import places.IconLoader;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.server.RoutingServerClient;

import app.route.PlaceIconSize;

import app.tasks.ItemClickHandler;
import app.tasks.TaskRunner;

import app.ui.BaseLocationActivity;
import app.ui.PlaceLoadTask;
import app.ui.ResultListAdapter;

import com.pribeza.egerut.R;
import com.pribeza.egerut.server.TConnectionException;
import com.google.android.gms.internal.measurement.k3_2;

import hooks.ActivityHook;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import places.CategoryItem;

import org.apache.thrift.TException;

import receivers.ReceiverDelegate;

import tasks.BackgroundExecutor;
import tasks.UiDispatcher;

import views.ViewBinder;
import views.ViewFinder;

public final class DestinationPlaceCategoryActivity_ extends BaseLocationActivity implements ViewFinder, ViewBinder, SwipeRefreshLayout.OnRefreshListener {
    public final ActivityHook activityHook = new ActivityHook(1);
    public ListView listView;
    public ResultListAdapter adapter;
    public SwipeRefreshLayout refreshContainer;
    public CategoryItem parentCategory;
    public IconLoader iconCache;
    public List places;
    public final IntentFilter intentFilter = new IntentFilter();
    public final ReceiverDelegate receiver = new ReceiverDelegate(5, this);

    public DestinationPlaceCategoryActivity_() {
        new HashMap<>();
    }

    /**
     * The icon ids are first gathered into a set, so categories with icons a, b and a ask the
     * loader for just a and b. Failures are only printed, and the finally block still posts a
     * result. That result is null when the server call failed, and the fetched list when only icon
     * loading failed.
     */
    public static void fetchPlaceCategories(DestinationPlaceCategoryActivity_ activity) {
        ArrayList data = null;

        try {
            data = RoutingServerClient.INSTANCE.getCategories(activity.parentCategory);
            HashSet iconIds = new HashSet();
            Iterator iterator = data.iterator();

            while(iterator.hasNext()) {
                iconIds.add(((CategoryItem)iterator.next()).icon);
            }

            activity.iconCache.loadIcons(iconIds, PlaceIconSize.SIZE_75, PlaceIconSize.SIZE_150);
        } catch (TException e) {
            e.printStackTrace();
        } catch (TConnectionException e) {
            e.printStackTrace();
        } finally {
            activity.postResult(data);
        }
    }

    /**
     * Each swipe queues a fresh load, even if places are already held.
     */
    @Override
    public final void onRefresh() {
        BackgroundExecutor.execute(new PlaceLoadTask(this, 1));
    }

    /**
     * Calls the base onStart because onStart delegates here. A load is queued only when places is
     * null and no refresh is running, with the spinner turned on first.
     */
    public final void loadIfEmpty() {
        super.onStart();
        if (this.places == null) {
            if (this.refreshContainer.mRefreshing) {
                return;
            }

            this.refreshContainer.setRefreshing(true);
            BackgroundExecutor.execute(new PlaceLoadTask(this, 1));
        }

    }

    /**
     * Passes the list, which may be null after a failed fetch, to a TaskRunner posted through
     * UiDispatcher instead of handling it on the calling thread.
     */
    public final void postResult(ArrayList places) {
        UiDispatcher.post(new TaskRunner(this, 11, places));
    }

    @Override
    public final void onViewChanged(ViewFinder container) {
        this.refreshContainer = (SwipeRefreshLayout)container.findView(R.id.refreshContainer);
        this.listView = (ListView)container.findView(R.id.listPlaceCategory);
        if (this.listView != null) {
            this.listView.setOnItemClickListener(new ItemClickHandler(this, 4));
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
        this.adapter = new ResultListAdapter(this, 0);
        // The shared icon loader must be set before any fetch runs, since fetchPlaceCategories
        // uses it without a null check.
        this.iconCache = IconLoader.getInstance(this);
        Bundle extras = this.getIntent().getExtras();
        if (extras != null && extras.containsKey("parentCategory")) {
            this.parentCategory = (CategoryItem)extras.getParcelable("parentCategory");
        }

        this.intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        super.onCreate(savedInstanceState);
        ActivityHook.current = previousHook;
        this.setContentView(R.layout.activity_destination_place_category);
    }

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
     * A replacement intent updates parentCategory only when it carries the extra; otherwise the
     * earlier parent stays.
     */
    @Override
    public final void setIntent(Intent intent) {
        super.setIntent(intent);
        Bundle extras = this.getIntent().getExtras();
        if (extras != null && extras.containsKey("parentCategory")) {
            this.parentCategory = (CategoryItem)extras.getParcelable("parentCategory");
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
