/*
 * Runs one of many small jobs chosen by an integer type code, reading its inputs from two untyped
 * fields, payload and target, that each case casts to the classes it needs. Callers build a runner
 * with a type and the two objects, then hand it to a thread or handler, and run() switches on type
 * to do the matching work. The map jobs work as a pair: type 8 loads a batch of tiles, joins road
 * segments that cross tile edges, re-stores the tiles, then posts a type 9 runner to the
 * TileLevels handler to notify map listeners. Other cases update UI state, feed place lists into
 * list adapters, start measurement components, and pass task outcomes and continuations to
 * listeners.
 */
package app.tasks;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.pribeza.egerut.map.MapComponent;
import com.pribeza.egerut.server.TConnectionException;
import com.pribeza.egerut.ui.DestinationPlaceActivity_;
import com.pribeza.egerut.ui.DestinationPlaceCategoryActivity_;
import com.google.android.gms.internal.measurement.l7;
import com.google.android.gms.internal.measurement.o7;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.tasks.RuntimeExecutionException;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.apache.thrift.TException;
import org.apache.thrift.transport.TTransportException;

import app.ui.ResultListAdapter;
import api.TileApi;
import app.route.LatLngMercator;
import app.map.DataCache;
import app.map.MapSurfaceView;
import app.map.ViewTransform;
import app.map.RouteEndpoint;
import mapview.MapEventListener;
import app.map.TileLevels;
import app.model.ViewTagCompat;
import p2.a5_2;
import p2.b5_2;
import p2.d6;
import measurement.AppMetadata;
import measurement.Logger;
import p2.i4;
import p2.l4_2;
import p2.l5_2;
import p2.l6;
import p2.m4_2;
import measurement.MeasurementClient;
import measurement.MeasurementContext;
import measurement.ServiceHandle;
import p2.n5_2;
import p2.t5;
import p2.u5;
import p2.w4_2;
import p2.y5;
import tiles.PathSegment;
import tiles.Road;
import tiles.Tile;
import tiles.TileKey;

/**
 * All three fields are final and set only by the constructors. A type and object pair that does
 * not match the casts in its case fails with ClassCastException when run() executes, not when the
 * runner is built.
 */
public final class TaskRunner implements Runnable {

    /**
     * Main input of the job; its class depends on type, for example a ViewTagCompat for type 8 or
     * a List of places for types 10 and 11.
     */
    public final Object payload;
    /**
     * Object the job acts on or reports to, cast per case; for type 18 it holds the Runnable to
     * queue.
     */
    public final Object target;
    /**
     * Selects the case in run(); 0 through 27 have their own cases and any other value, negative
     * ones included, falls to default.
     */
    public final int type;

    /**
     * Plain assignment in argument order (payload, target, type); nothing is checked.
     */
    public TaskRunner(Object payload, Object target, int type){
        this.type = type;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Same three fields with arguments ordered (target, type, payload). loadTiles uses this form,
     * so new TaskRunner(loader, 9, payload) puts the TileLevels in target and the tile level in
     * payload, as case 9 expects.
     */
    public TaskRunner(Object target, int type, Object payload){
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Builds a type 18 runner; the engine goes to payload and the runnable to target, matching the
     * casts in case 18.
     */
    public TaskRunner(y5 engine, Runnable runnable) {
        this.type = 18;
        this.payload = engine;
        this.target = runnable;
    }

    /**
     * Loads the tiles in target, a List<Tile>, for the tile level in payload. On success it joins
     * path segments that run across the edges of neighbouring tiles, stores each tile under its
     * key with state 2, and posts a type 9 runner that notifies listeners.
     */
    private void loadTiles() {

        // tagKey is both the size passed to the tile API and the distance between neighbouring
        // tile origins, so a neighbour's key is this origin shifted by exactly this amount on one
        // axis.
        final int tileSize = ((ViewTagCompat) payload).tagKey;

        // Stays false when any of the caught exceptions occurs, so a failed call and a false
        // return take the same path below.
        boolean done = false;

        // Each of these three exceptions is only printed and not rethrown, so the posting thread
        // never sees the failure.
        try {
            done = TileApi.INSTANCE.loadTiles(tileSize, (List) target);
        } catch (TConnectionException e) {
            e.printStackTrace();
        } catch (TTransportException e) {
            e.printStackTrace();
        } catch (TException e) {
            e.printStackTrace();
        }

        // Failure path: every requested tile's key is removed from the shared store and no type 9
        // runner is posted, so listeners are not told about this batch.
        if (!done)
            for (Tile destination : (List<Tile>) target) {
                ((Map) ((ViewTagCompat) payload).store).remove(destination.key);
            }
        else {

            // Indexes this batch by a fresh TileKey of origin and size, so a neighbour loaded in
            // the same batch is found even before it has been written back to the store.
            Map<TileKey, Tile> coordinatesDestinationMap = new HashMap<>();

            for (Tile destination : (List<Tile>) target) {
                TileKey destinationID = new TileKey(destination.origin, tileSize);
                coordinatesDestinationMap.put(destinationID, destination);
            }


            // Reused for each tile and cleared before use; it collects neighbours whose shared
            // edge is joined for the first time and that have segments to merge.
            List<Tile> routePoints = new ArrayList<>();

            for (Tile destination : (List<Tile>) target) {

                // Tiles without segments skip edge joining but still reach the re-insertion step
                // at the end of the loop body.
                if (destination.segments != null && !destination.segments.isEmpty()) {

                    routePoints.clear();

                    // Neighbour in +x direction
                    TileKey destinationPredecessorID = new TileKey(
                            destination.origin.offset(tileSize, 0), tileSize
                    );

                    // The batch index is checked first and the shared store second, so a neighbour
                    // from an earlier load can also be joined.
                    Tile precedingDestination =
                            coordinatesDestinationMap.get(destinationPredecessorID);

                    if (precedingDestination == null)
                        precedingDestination = (Tile) ((Map) ((ViewTagCompat) payload).store).get(destinationPredecessorID);

                    // Each edge is handled once from either side. Example: tile A at x and tile B
                    // at x plus tileSize. While processing A, B's joinedMinusX is false, so both
                    // flags are set and B is collected; when B is processed later, its minus x
                    // check reads A's joinedPlusX, now true, and skips.
                    if (precedingDestination != null && !precedingDestination.joinedMinusX){
                        precedingDestination.joinedMinusX = true;
                        destination.joinedPlusX = true;

                        // The edge flags are set even when the neighbour has no segments, so that
                        // edge is not revisited; only neighbours with segments are collected.
                        if (precedingDestination.segments != null && !precedingDestination.segments.isEmpty())
                            routePoints.add(precedingDestination);
                    }

                    // Neighbour in +y direction
                    destinationPredecessorID = new TileKey(
                            destination.origin.offset(0, tileSize), tileSize
                    );

                    precedingDestination = coordinatesDestinationMap.get(destinationPredecessorID);

                    if (precedingDestination == null)
                        precedingDestination = (Tile) ((Map) ((ViewTagCompat) payload).store).get(destinationPredecessorID);

                    // Same rule for the plus y edge: the neighbour's joinedMinusY and this tile's
                    // joinedPlusY mark it done.
                    if (precedingDestination != null && !precedingDestination.joinedMinusY){
                        precedingDestination.joinedMinusY = true;
                        destination.joinedPlusY = true;

                        if (precedingDestination.segments != null && !precedingDestination.segments.isEmpty())
                            routePoints.add(precedingDestination);
                    }

                    // Neighbour in -x direction
                    destinationPredecessorID = new TileKey(
                            destination.origin.offset(-tileSize, 0), tileSize
                    );

                    precedingDestination = coordinatesDestinationMap.get(destinationPredecessorID);

                    if (precedingDestination == null)
                        precedingDestination = (Tile) ((Map) ((ViewTagCompat) payload).store).get(destinationPredecessorID);

                    // The minus x check reads the neighbour's joinedPlusX, the flag set when that
                    // neighbour treated this tile as its plus x neighbour.
                    if (precedingDestination != null && !precedingDestination.joinedPlusX){
                        precedingDestination.joinedPlusX = true;
                        destination.joinedMinusX = true;

                        if (precedingDestination.segments != null && !precedingDestination.segments.isEmpty())
                            routePoints.add(precedingDestination);
                    }

                    // Neighbour in -y direction
                    destinationPredecessorID = new TileKey(
                            destination.origin.offset(0, -tileSize), tileSize
                    );

                    precedingDestination = coordinatesDestinationMap.get(destinationPredecessorID);

                    if (precedingDestination == null)
                        precedingDestination = (Tile) ((Map) ((ViewTagCompat) payload).store).get(destinationPredecessorID);

                    // The minus y check reads the neighbour's joinedPlusY in the same way.
                    if (precedingDestination != null && !precedingDestination.joinedPlusY){
                        precedingDestination.joinedPlusY = true;
                        destination.joinedMinusY = true;

                        if (precedingDestination.segments != null && !precedingDestination.segments.isEmpty())
                            routePoints.add(precedingDestination);
                    }


                    // Skips endpoint indexing when no neighbour contributes segments.
                    if (!routePoints.isEmpty()){

                        // Index this tile's segments by their start and end points
                        HashMap<RouteEndpoint, PathSegment> pointsPathSegmentsMap = new HashMap<>();

                        // Each local segment is stored twice: its first point with flag true and
                        // its last point with flag false. A segment with a single point gets two
                        // keys at the same point that differ only by the flag.
                        for (PathSegment pathSegment : (List<PathSegment>) destination.segments) {

                            Road route = pathSegment.route;
                            RouteEndpoint left = new RouteEndpoint((LatLngMercator) route.points.get(0), route.type, route.name, route.arrow, true);
                            RouteEndpoint right = new RouteEndpoint(
                                    (LatLngMercator) route.points.get(route.points.size() - 1),
                                    route.type, route.name, route.arrow, false
                            );

                            pointsPathSegmentsMap.put(left, pathSegment);
                            pointsPathSegmentsMap.put(right, pathSegment);

                        }

                        // Join neighbouring segments that continue one of this tile's segments
                        for (Tile redundantDestination : routePoints) {

                            for (PathSegment redundantPathSegment : (List<PathSegment>) redundantDestination.segments) {

                                Road redundantRoute = redundantPathSegment.route;

                                // Flags are reversed for neighbour segments: first point false,
                                // last point true. A neighbour's start can thus match a local end
                                // key, and its end a local start key, when RouteEndpoint counts
                                // point, type, name and arrow as equal.
                                RouteEndpoint left = new RouteEndpoint((LatLngMercator) redundantRoute.points.get(0), redundantRoute.type, redundantRoute.name, redundantRoute.arrow, false);
                                RouteEndpoint right = new RouteEndpoint(
                                        (LatLngMercator) redundantRoute.points.get(redundantRoute.points.size() - 1),
                                        redundantRoute.type, redundantRoute.name, redundantRoute.arrow, true
                                );

                                // A neighbour segment continues from a local end: the local last
                                // point, equal to the neighbour's first, is dropped and all
                                // neighbour points are appended. Example: local [a, b, c] and
                                // neighbour [c, d] give [a, b, c, d]. The end key is removed so no
                                // second neighbour segment is appended at that point.
                                if (pointsPathSegmentsMap.containsKey(left)) {

                                    PathSegment leftPathSegment = pointsPathSegmentsMap.get(left);
                                    Road leftRoute = leftPathSegment.route;

                                    pointsPathSegmentsMap.remove(left);
                                    leftRoute.points.remove(leftRoute.points.size() - 1);
                                    leftRoute.points.addAll(redundantRoute.points);
                                    // Both cached fields are cleared because they were built from
                                    // the old point list.
                                    leftRoute.cachedProjection = null;
                                    leftRoute.cachedPath = null;

                                    // The local linked set absorbs the neighbour's linked
                                    // segments, and each of those is repointed to the merged Road
                                    // and given the same set object, so all pieces of the road
                                    // share one route and one set.
                                    Set<PathSegment> redundant = leftPathSegment.getLinkedSegments();
                                    redundant.addAll(redundantPathSegment.getLinkedSegments());

                                    for (PathSegment redundantCrossingPathSegment
                                            : (Set<PathSegment>) redundantPathSegment.getLinkedSegments()) {
                                        redundantCrossingPathSegment.route = leftRoute;
                                        redundantCrossingPathSegment.linkedSegments = redundant;
                                    }
                                }
                                else if (pointsPathSegmentsMap.containsKey(right)) {

                                    PathSegment rightPathSegment = pointsPathSegmentsMap.get(right);
                                    Road rightRoute = rightPathSegment.route;

                                    pointsPathSegmentsMap.remove(right);
                                    rightRoute.points.remove(0);
                                    rightRoute.points.addAll(0, redundantRoute.points);
                                    rightRoute.cachedProjection = null;
                                    rightRoute.cachedPath = null;

                                    Set<PathSegment> redundant = rightPathSegment.getLinkedSegments();
                                    redundant.addAll(redundantPathSegment.getLinkedSegments());

                                    for (PathSegment redundantCrossingPathSegment
                                            : (Set<PathSegment>) redundantPathSegment.getLinkedSegments()) {
                                        redundantCrossingPathSegment.route = rightRoute;
                                        redundantCrossingPathSegment.linkedSegments = redundant;
                                    }

                                }
                            }
                        }
                    }
                }

                // Re-insert the tile under its key with state 2
                synchronized (((ViewTagCompat) payload).store) {

                    TileKey id = destination.key;
                    ((Map) ((ViewTagCompat) payload).store).remove(id);
                    id.state = 2;
                    ((Map) ((ViewTagCompat) payload).store).put(id, destination);
                }
            }

            // Posted only after every tile in the batch has been re-inserted, so case 9 runs on
            // the handler's thread with the whole batch in place.
            TileLevels loader = TileLevels.instance;
            loader.handler.post(new TaskRunner(loader, 9, payload));
        }
    }

    /**
     * Reports the payload task's outcome to target's listener o while holding the monitor of
     * target's n. With no exception, d true leads to m(null) and otherwise the result c() goes to
     * g; with an exception, g receives w2.b_2.b of it. Nothing happens when o is null.
     */
    private void notifyResult(){

        synchronized (((q2.k_2) target).n) {

            // o is read under the same monitor as its use, so a change made under that monitor
            // cannot fall between the null check and the call.
            Object snapshotListener = ((q2.k_2) target).o;

            if (snapshotListener != null) {
                g5.b_2 listener = (g5.b_2) snapshotListener;
                q2.f_2 task = (q2.f_2) payload;
                Exception exception = task.b();
                if (exception == null) {
                    if (((q2.n_2) task).d) {
                        ((c5.h_2) listener.a).m(null);
                    } else {
                        ((c5.h_2) listener.a).g(task.c());
                    }
                } else {
                    ((c5.h_2) listener.a).g(w2.b_2.b(exception));
                }
            }
        }
    }

    /**
     * Passes the payload task's exception to target's listener o under the monitor of n, returning
     * without action when o is null. checkNotNull requires b() to be non-null, so this runs only
     * for a task that holds an exception.
     */
    private void notifyFailure() {
        Object obj = ((q2.k_2) target).n;
        synchronized (obj) {
            q2.c_2 listener = (q2.c_2) ((q2.k_2) target).o;
            if (listener == null) {
                return;
            }

            Exception exception = ((q2.f_2) payload).b();
            checks.Preconditions.checkNotNull(exception);
            listener.e(exception);
        }
    }


    /**
     * Cases that return and cases that break end the same way, since nothing follows the switch.
     */
    @Override
    public final void run() {

        switch (type) {

            case 0: {
                // Calls the listener e of target's n with n itself when both are present.
                h.o_2 supportActionBar = ((i.m_2) target).n;

                if (supportActionBar != null) {
                    h.m_2 listener = supportActionBar.e;
                    if (listener != null) {
                        listener.a(supportActionBar);
                    }
                }

                View decor = (View) ((i.m_2) this.target).s;
                // D changes only when the decor view is attached to a window: it becomes the
                // payload if b() is true, or after d(0, 0, false, false) if b() is false and f is
                // non-null; otherwise D keeps its value. F is cleared on every path.
                if (decor != null && decor.getWindowToken() != null) {
                    if (!((i.h_2) this.payload).b()) {
                        if (((i.h_2) this.payload).f != null) {
                            ((i.h_2) this.payload).d(0, 0, false, false);
                            ((i.m_2) this.target).D = (i.h_2) this.payload;
                        }
                    } else {
                        ((i.m_2) this.target).D = (i.h_2) this.payload;
                    }

                }
                ((i.m_2) this.target).F = null;
                break;
            }

            // Stores target into payload's field l; no other effect.
            case 1: {
                ((o.f_2) payload).l = target;
                break;
            }


            // Removes target from the payload Application's activity lifecycle callbacks; payload
            // must be an Application and target an o.f_2.
            case 2: {
                ((Application) payload).unregisterActivityLifecycleCallbacks((o.f_2) target);
                break;
            }

            case 3: {

                try {
                    // o.g_2.d is tried first with four arguments (payload, target, false and a
                    // reason string); when it is null, o.g_2.e is invoked with three.
                    Method method = o.g_2.d;
                    if (method != null) {

                        method.invoke(
                                payload, target, Boolean.FALSE, "AppCompat recreation"
                        );
                    } else {
                        o.g_2.e.invoke(payload, target, Boolean.FALSE);
                    }
                } catch (RuntimeException e) {

                    // Only an exception whose class is exactly RuntimeException, with a message
                    // starting "Unable to stop", is rethrown. Other RuntimeExceptions, subclasses
                    // included, are dropped without logging; checked exceptions such as the
                    // reflection wrappers, and errors, are logged.
                    if (e.getClass() == RuntimeException.class && e.getMessage() != null
                            && e.getMessage().startsWith("Unable to stop"))
                        throw e;
                } catch (Throwable t) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", t);
                }

                break;
            }

            case 4: {
                androidx.fragment.app.FragmentTransition.setViewVisibility((ArrayList) payload, 4);
                break;
            }

            case 5: {
                androidx.fragment.app.f_2 task = (androidx.fragment.app.f_2) this.payload;
                task.b();
                throw null;
            }

            case 6: {
                ((androidx.fragment.app.u0_2) payload).b();
                break;
            }

            // Moves the location marker and accuracy circle to the transform's offset, hands the
            // transform to the overlay layout, and requests a layout pass so overlay children are
            // placed with the new projection.
            case 7: {
                ((MapSurfaceView) target).mapComponent.locationMarker.setPosition(((ViewTransform) payload).offset);
                ((MapSurfaceView) target).mapComponent.accuracyCircle.center =
                        ((ViewTransform) payload).offset;
                ((MapSurfaceView) target).mapComponent.overlayLayout.projection = (ViewTransform) payload;
                ((MapSurfaceView) target).mapComponent.overlayLayout.requestLayout();
                return;
            }

            case 8: {
                loadTiles();
                break;
            }

            // Posted by loadTiles through the TileLevels handler once a batch has loaded.
            case 9: {
                // Every registered listener is cast to MapComponent; any other MapEventListener
                // implementation would throw here.
                // The level's cached batch was built from the placeholders; the next frame rebuilds it.
                ((DataCache) payload).batch = null;
                for (MapEventListener placesSyncListener : (ArrayList<MapEventListener>) ((TileLevels) target).listeners) {
                    ((MapComponent) placesSyncListener).onTilesLoaded((DataCache) this.payload);
                }
                break;
            }

            case 10: {
                DestinationPlaceActivity_ activity = (DestinationPlaceActivity_) target;
                List places = (List) this.payload;

                // places is stored even when null, and the refresh spinner stops either way; only
                // a non-null list replaces the adapter's items and disables further pull to
                // refresh.
                activity.places = places;
                activity.refreshContainer.setRefreshing(false);

                if (places != null) {
                    ResultListAdapter adapter = activity.adapter;
                    // Both branches assign the list and call notifyDataSetChanged, so adapter.type
                    // does not change the outcome.
                    switch (adapter.type) {
                        case 0:
                            adapter.items = places;
                            adapter.notifyDataSetChanged();
                            break;
                        default:
                            adapter.items = places;
                            adapter.notifyDataSetChanged();
                            break;
                    }
                    activity.refreshContainer.setEnabled(false);
                }
                break;

            }

            // Same steps as type 10, applied to the category activity.
            case 11: {
                DestinationPlaceCategoryActivity_ activity = (DestinationPlaceCategoryActivity_) target;
                List places = (List) this.payload;

                activity.places = places;
                activity.refreshContainer.setRefreshing(false);

                if (places != null) {
                    ResultListAdapter adapter = activity.adapter;
                    switch (adapter.type) {
                        case 0:
                            adapter.items = places;
                            adapter.notifyDataSetChanged();
                            break;
                        default:
                            adapter.items = places;
                            adapter.notifyDataSetChanged();
                            break;
                    }
                    activity.refreshContainer.setEnabled(false);
                }
                break;
            }

            // e() runs every time; when l2.h_2.i() is true, this same runner is handed to c0 of
            // payload's c() and nothing else happens on this pass.
            case 12: {

                ((i4) payload).e();

                if (l2.h_2.i()){
                    ((i4) payload).c().c0(this);
                    return;
                }

                // c is read and zeroed before b() is called, so b() sees zero, and b() runs only
                // when c was non-zero.
                boolean hasConfig = ((p2.j_2) target).c != 0L;

                ((p2.j_2) target).c = 0L;
                if (hasConfig) ((p2.j_2) target).b();

                break;
            }



            // Starts a MeasurementContext from m4_2 arguments in two phases: it first builds
            // components and checks that all were initialized, then settles consent, first open
            // time and stored app ids, and starts collection and upload.
            case 13: {
                MeasurementContext y3 = (MeasurementContext) target;
                m4_2 initArgs = (m4_2) payload;
                p2.x3_2 scheduler = y3.j;
                MeasurementContext.checkInitialized(scheduler);
                scheduler.U();
                p2.e_2 config = y3.g;
                // Each new component is initialized with its own method before being stored in its
                // field on y3, so later readers of those fields see initialized objects.
                p2.k_2 database = new p2.k_2(y3);
                database.X();
                y3.v = database;
                p2.v2_2 appInfo = new p2.v2_2(y3, initArgs.f);
                appInfo.W();
                y3.w = appInfo;
                p2.w2_2 networkMonitor = new p2.w2_2(y3);
                networkMonitor.W();
                y3.t = networkMonitor;
                MeasurementClient serviceClient = new MeasurementClient(y3);
                serviceClient.W();
                y3.u = serviceClient;
                d6 utils = y3.l;
                // Each of these three components may be initialized once: a set b throws
                // IllegalStateException, and a successful init raises the shared counter F by one
                // before b is set.
                if (utils.b) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                utils.y0();
                ((MeasurementContext) utils.a).F.incrementAndGet();
                utils.b = true;
                p2.n3_2 settingsStore = y3.h;
                if (settingsStore.b) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                settingsStore.Z();
                ((MeasurementContext) settingsStore.a).F.incrementAndGet();
                settingsStore.b = true;
                p2.v2_2 registeredAppInfo = y3.w;
                if (registeredAppInfo.b) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                registeredAppInfo.Y();
                ((MeasurementContext) registeredAppInfo.a).F.incrementAndGet();
                registeredAppInfo.b = true;
                Logger log = y3.logger;
                MeasurementContext.checkInitialized(log);
                config.Z();
                Long version = 43042L;
                Logger.Writer infoLog = log.l;
                infoLog.b(version, "App measurement initialized, version");
                MeasurementContext.checkInitialized(log);
                infoLog.log("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
                String appId = appInfo.Z();
                // The debug hint is logged only when y3.b is empty. It reports fast debug logging
                // as on only when appId is non-empty and equals the value read for the debug app
                // property; otherwise it prints the command to enable it.
                if (TextUtils.isEmpty(y3.b)) {
                    if (TextUtils.isEmpty(appId) || !((MeasurementContext) utils.a).g.V("debug.firebase.analytics.app").equals(appId)) {
                        MeasurementContext.checkInitialized(log);
                        String valueOf = String.valueOf(appId);
                        // String.valueOf of a null appId gives "null", so only an empty appId
                        // yields the message without an id; a null one ends with the text null.
                        infoLog.log(valueOf.length() != 0 ? "To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app ".concat(valueOf) : new String("To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app "));
                    } else {
                        MeasurementContext.checkInitialized(log);
                        infoLog.log("Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.");
                    }
                }
                MeasurementContext.checkInitialized(log);
                log.m.log("Debug-level message logging enabled");
                int expectedComponents = y3.E;
                AtomicInteger initializedComponents = y3.F;
                // E is the expected component count and F the number that counted themselves; a
                // mismatch is only logged as an error, and x is set to true either way.
                if (expectedComponents != initializedComponents.get()) {
                    MeasurementContext.checkInitialized(log);
                    log.error.c("Not all components initialized", Integer.valueOf(y3.E), Integer.valueOf(initializedComponents.get()));
                }
                y3.x = true;

                // Second phase, with the same target and payload cast again.
                MeasurementContext measurement = (MeasurementContext) target;
                com.google.android.gms.internal.measurement.s0_2 initParams = ((m4_2) payload).g;
                p2.x3_2 measurementScheduler = measurement.j;
                MeasurementContext.checkInitialized(measurementScheduler);
                measurementScheduler.U();
                p2.n3_2 storage = measurement.h;
                MeasurementContext.checkInitialized(storage);
                p2.f_2 consent = storage.a0();
                storage.U();
                // Stored consent source, 100 when none was saved.
                int consentSource = storage.Y().getInt("consent_source", 100);
                p2.e_2 settings = measurement.g;
                Boolean adStorage = settings.c0("google_analytics_default_allow_ad_storage");
                Boolean analyticsStorage = settings.c0("google_analytics_default_allow_analytics_storage");
                long firstOpen = measurement.G;
                w4_2 events = measurement.p;
                int defaultConsentSource = -10;
                p2.f_2 defaultConsent;
                // Defaults from settings are used only when at least one of the two storage
                // booleans is set and storage.d0(-10) is true. Example: ad storage TRUE, analytics
                // null and d0(-10) true give a default of (TRUE, null) with source -10.
                if (adStorage == null && analyticsStorage == null || !storage.d0(-10)) {
                    boolean noAppId = TextUtils.isEmpty(measurement.o().a0());
                    p2.f_2 emptyConsent = p2.f_2.c;
                    // With an app id and one of the listed stored sources, the empty consent is
                    // recorded with source -10 and no default is applied.
                    if (!noAppId && (consentSource == 0 || consentSource == 30 || consentSource == 10 || consentSource == 30 || consentSource == 30 || consentSource == 40)) {
                        MeasurementContext.checkInitialized(events);
                        events.g0(emptyConsent, -10, firstOpen);
                        defaultConsent = null;
                        defaultConsentSource = 100;
                    } else {
                        o7.m.l.a();
                        // Init extras are read only when the q0 flag is off or there is no app id,
                        // init params and extras exist, and storage.d0(30) is true; a result equal
                        // to the empty consent is discarded.
                        if ((!settings.d0(null, p2.r2_2.q0) || TextUtils.isEmpty(measurement.o().a0())) && initParams != null) {
                            Bundle initExtras = initParams.r;
                            if (initExtras != null && storage.d0(30)) {
                                defaultConsent = new p2.f_2(p2.f_2.g(initExtras.getString("ad_storage")),
                                        p2.f_2.g(initExtras.getString("analytics_storage")));
                                if (!defaultConsent.equals(emptyConsent)) {
                                    defaultConsentSource = 30;
                                } else {
                                    defaultConsent = null;
                                    defaultConsentSource = 100;
                                }
                            } else {
                                defaultConsent = null;
                                defaultConsentSource = 100;
                            }
                        } else {
                            defaultConsent = null;
                            defaultConsentSource = 100;
                        }
                    }
                } else {
                    defaultConsent = new p2.f_2(adStorage, analyticsStorage);
                }
                // A chosen default is recorded with its source and replaces the stored consent
                // read earlier; either way h0 receives the final value.
                if (defaultConsent != null) {
                    MeasurementContext.checkInitialized(events);
                    events.g0(defaultConsent, defaultConsentSource, firstOpen);
                    consent = defaultConsent;
                }
                MeasurementContext.checkInitialized(events);
                events.h0(consent);
                p2.j3_2 firstOpenTime = storage.e;
                long storedFirstOpen = firstOpenTime.a();
                Logger eventLog = measurement.logger;
                // The first open time is written only when none is stored, so later starts keep
                // the first value.
                if (storedFirstOpen == 0L) {
                    MeasurementContext.checkInitialized(eventLog);
                    eventLog.n.b(Long.valueOf(firstOpen), "Persisting first open");
                    firstOpenTime.b(firstOpen);
                }
                MeasurementContext.checkInitialized(events);
                l4_2 sessionMonitor = events.n;
                if (sessionMonitor.c() && sessionMonitor.d()) {
                    p2.n3_2 monitorStorage = sessionMonitor.a.h;
                    MeasurementContext.checkInitialized(monitorStorage);
                    monitorStorage.t.b(null);
                }
                boolean enabled = measurement.g();
                d6 measurementUtils = measurement.l;
                // Disabled: the diagnostics below are logged only when b() is true. The receiver
                // and service checks are skipped when j2.b_2.a(context).d() or settings.h0() is
                // true.
                if (!enabled) {
                    if (measurement.b()) {
                        MeasurementContext.checkInitialized(measurementUtils);
                        if (!measurementUtils.B0("android.permission.INTERNET")) {
                            MeasurementContext.checkInitialized(eventLog);
                            eventLog.error.log("App is missing INTERNET permission");
                        }
                        if (!measurementUtils.B0("android.permission.ACCESS_NETWORK_STATE")) {
                            MeasurementContext.checkInitialized(eventLog);
                            eventLog.error.log("App is missing ACCESS_NETWORK_STATE permission");
                        }
                        Context context = measurement.a;
                        if (!j2.b_2.a(context).d() && !settings.h0()) {
                            if (!d6.G0(context)) {
                                MeasurementContext.checkInitialized(eventLog);
                                eventLog.error.log("AppMeasurementReceiver not registered/enabled");
                            }
                            if (!d6.H0(context)) {
                                MeasurementContext.checkInitialized(eventLog);
                                eventLog.error.log("AppMeasurementService not registered/enabled");
                            }
                        }
                        MeasurementContext.checkInitialized(eventLog);
                        eventLog.error.log("Uploading is not possible. App measurement disabled");
                    }
                } else {
                    boolean noAppId = TextUtils.isEmpty(measurement.o().a0());
                    p2.l3_2 appInstanceId = storage.f;
                    // The labelled block lets the id comparison be skipped when the app id is
                    // empty and l is empty too.
                    checkAppIds: {
                        if (noAppId) {
                            p2.v2_2 currentAppInfo = measurement.o();
                            currentAppInfo.V();
                            if (TextUtils.isEmpty(currentAppInfo.l)) {
                                break checkAppIds;
                            }
                        }
                        MeasurementContext.checkInitialized(measurementUtils);
                        String gmpAppId = measurement.o().a0();
                        storage.U();
                        String storedGmpAppId = storage.Y().getString("gmp_app_id", null);
                        p2.v2_2 currentAppInfo = measurement.o();
                        currentAppInfo.V();
                        String admobAppId = currentAppInfo.l;
                        storage.U();
                        String storedAdmobAppId = storage.Y().getString("admob_app_id", null);
                        // When J0 reports an id change, the preferences are wiped but
                        // measurement_enabled survives. Example: a stored false plus other keys
                        // leaves only false; an absent key stays absent. Several components then
                        // reset, the first open time is rewritten with this run's value, and the
                        // app instance id is cleared.
                        if (d6.J0(gmpAppId, storedGmpAppId, admobAppId, storedAdmobAppId)) {
                            MeasurementContext.checkInitialized(eventLog);
                            eventLog.l.log("Rechecking which service to use due to a GMP App Id change");
                            storage.U();
                            storage.U();
                            Boolean measurementEnabled;
                            if (storage.Y().contains("measurement_enabled")) {
                                measurementEnabled = storage.Y().getBoolean("measurement_enabled", true);
                            } else {
                                measurementEnabled = null;
                            }
                            SharedPreferences.Editor editor = storage.Y().edit();
                            editor.clear();
                            editor.apply();
                            if (measurementEnabled != null) {
                                storage.U();
                                SharedPreferences.Editor enabledEditor = storage.Y().edit();
                                enabledEditor.putBoolean("measurement_enabled", measurementEnabled);
                                enabledEditor.apply();
                            }
                            measurement.p().Z();
                            measurement.u.j0();
                            measurement.u.i0();
                            firstOpenTime.b(firstOpen);
                            appInstanceId.b(null);
                        }
                        // The current ids are saved whenever this block runs, so the next start
                        // compares against them.
                        String newGmpAppId = measurement.o().a0();
                        storage.U();
                        SharedPreferences.Editor gmpEditor = storage.Y().edit();
                        gmpEditor.putString("gmp_app_id", newGmpAppId);
                        gmpEditor.apply();
                        p2.v2_2 updatedAppInfo = measurement.o();
                        updatedAppInfo.V();
                        String newAdmobAppId = updatedAppInfo.l;
                        storage.U();
                        SharedPreferences.Editor admobEditor = storage.Y().edit();
                        admobEditor.putString("admob_app_id", newAdmobAppId);
                        admobEditor.apply();
                    }
                    // The cached app instance id is cleared when a0().e() is false, before it is
                    // copied into events.g.
                    if (!storage.a0().e()) {
                        appInstanceId.b(null);
                    }
                    MeasurementContext.checkInitialized(events);
                    String cachedAppInstanceId = appInstanceId.a();
                    events.g.set(cachedAppInstanceId);
                    l7.m.l.a();
                    // With flag i0 on, the remote config class is probed through the app's class
                    // loader; when it cannot be loaded, any stored rollouts value is logged and
                    // cleared.
                    if (settings.d0(null, p2.r2_2.i0)) {
                        MeasurementContext.checkInitialized(measurementUtils);
                        try {
                            ((MeasurementContext) measurementUtils.a).a.getClassLoader()
                                    .loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
                        } catch (ClassNotFoundException e) {
                            p2.l3_2 rollouts = storage.s;
                            if (!TextUtils.isEmpty(rollouts.a())) {
                                MeasurementContext.checkInitialized(eventLog);
                                eventLog.i.log("Remote config removed with active feature rollouts");
                                rollouts.b(null);
                            }
                        }
                    }
                    // With neither id, m is set to true and the case returns, skipping the
                    // collection and upload start below.
                    if (TextUtils.isEmpty(measurement.o().a0())) {
                        p2.v2_2 currentAppInfo = measurement.o();
                        currentAppInfo.V();
                        if (TextUtils.isEmpty(currentAppInfo.l)) {
                            storage.m.a(true);
                            return;
                        }
                    }
                    boolean collectionEnabled = measurement.b();
                    SharedPreferences deferredPrefs = storage.c;
                    // The deferred collection flag is written only when the key is absent or there
                    // are no preferences, and f0() is false; it stores the inverse of
                    // collectionEnabled.
                    if ((deferredPrefs == null || !deferredPrefs.contains("deferred_analytics_collection")) && !settings.f0()) {
                        storage.b0(!collectionEnabled);
                    }
                    if (collectionEnabled) {
                        MeasurementContext.checkInitialized(events);
                        events.p0();
                    }
                    // Starts upload, passes a fresh AtomicReference to k0, and hands g0 a v.a_2
                    // built from the service, fresh metadata and the stored bundle.
                    t5 upload = measurement.k;
                    MeasurementContext.checkInitialized(upload);
                    upload.d.u();
                    measurement.s().k0(new AtomicReference<>());
                    MeasurementClient service = measurement.s();
                    Bundle bundle = storage.v.n();
                    service.U();
                    service.V();
                    AppMetadata appMetadata = service.d0(false);
                    service.g0(new v.a_2(12, service, appMetadata, bundle));
                }
                // m is set to true here and before the early return above, so every normal exit of
                // this case sets it.
                storage.m.a(true);
                break;
            }

            // a.b() runs first; payload's n.b() then picks n() for a null value and q() otherwise.
            // Both need a non-null app id l, enforced by checkNotNull, and do nothing when y()
            // finds no AppMetadata.
            case 14: {
                ((p2.f4_2) target).a.b();
                if (((p2.b_2) payload).n.b() == null) {
                    y5 engine = ((p2.f4_2) target).a;
                    p2.b_2 conditionalProperty = (p2.b_2) payload;
                    String appId = conditionalProperty.l;
                    checks.Preconditions.checkNotNull(appId);
                    AppMetadata appMetadata = engine.y(appId);
                    if (appMetadata != null) {
                        engine.n(conditionalProperty, appMetadata);
                    }
                } else {
                    y5 engine = ((p2.f4_2) target).a;
                    p2.b_2 conditionalProperty = (p2.b_2) payload;
                    String appId = conditionalProperty.l;
                    checks.Preconditions.checkNotNull(appId);
                    AppMetadata appMetadata = engine.y(appId);
                    if (appMetadata != null) {
                        engine.q(conditionalProperty, appMetadata);
                    }
                }
                break;
            }

            // Passes the boolean payload to l0 with true as the second argument.
            case 15: {
                ((w4_2) target).l0((Boolean) payload, true);
                break;
            }

            case 16: {

                // With no service, the failure is logged and f0() is not called.
                ServiceHandle measurementService = ((MeasurementClient) target).service;
                if (measurementService == null) {
                    Logger log = ((MeasurementContext) ((MeasurementClient) this.target).context).logger;
                    MeasurementContext.checkInitialized(log);
                    log.error.log("Failed to send current screen to service");
                } else {
                    try {
                        b5_2 screen = (b5_2) this.payload;
                        // A null screen sends zero and nulls with the package name; otherwise
                        // screen fields c, a and b are sent. f0() runs only after d() returns
                        // without a RemoteException.
                        if (screen == null) {
                            String packageName = ((MeasurementContext) ((MeasurementClient) this.target).context).a.getPackageName();
                            measurementService.d(0L, null, null, packageName);
                        } else {
                            String packageName = ((MeasurementContext) ((MeasurementClient) this.target).context).a.getPackageName();
                            measurementService.d(screen.c, screen.a, screen.b, packageName);
                        }
                        ((MeasurementClient) this.target).f0();
                    } catch (RemoteException e) {
                        // A RemoteException is logged and f0() is skipped.
                        Logger log = ((MeasurementContext) ((MeasurementClient) this.target).context).logger;
                        MeasurementContext.checkInitialized(log);
                        log.error.b(e, "Failed to send current screen to the service");
                    }
                }
                break;
            }

            case 17: {
                MeasurementClient.h0(
                        ((l5_2) this.target).c, (ComponentName) this.payload
                );
                break;
            }


            // Queues target's runnable on the engine's p_3 list, creating the list on first use,
            // between b() and t(); the runnable itself is not run here.
            case 18: {
                ((y5) this.payload).b();
                y5 engine = (y5) this.payload;
                Runnable runnable = (Runnable) this.target;
                engine.c().U();
                if (engine.p_3 == null) {
                    engine.p_3 = new ArrayList<>();
                }
                engine.p_3.add(runnable);
                ((y5) this.payload).t();
                break;
            }

            case 19: {

                // U() and V() run on events before its interceptor field d is read or written.
                w4_2 events = ((AppMeasurementDynamiteService) this.target).a.p;
                MeasurementContext.checkInitialized(events);
                com.google.android.gms.internal.measurement.k3_2 interceptor =
                        (com.google.android.gms.internal.measurement.k3_2) this.payload;
                events.U();
                events.V();
                // A null payload always clears d. A different non-null interceptor goes through
                // checks.Preconditions.checkState with whether d was empty.
                if (interceptor != null) {
                    com.google.android.gms.internal.measurement.k3_2 current = events.d;
                    if (interceptor != current) {
                        checks.Preconditions.checkState(current == null, "EventInterceptor already set.");
                    }
                }
                events.d = interceptor;
                return;
            }

            // Builds the engine's components in a fixed order, each with W() before it is stored,
            // and sets config.c only after checkNotNull on the provider. A count mismatch between
            // q and r is only logged; m is set to true either way before the second phase.
            case 20:{
                y5 engine = (y5) target;
                engine.c().U();
                engine.k = new p2.p3_2(engine);
                p2.i_2 store = new p2.i_2(engine);
                store.W();
                engine.c = store;
                p2.e_2 config = engine.K();
                p2.t3_2 provider = engine.a;
                checks.Preconditions.checkNotNull(provider);
                config.c = provider;
                n5_2 n5Component = new n5_2(engine);
                n5Component.W();
                engine.i = n5Component;
                l6 l6Component = new l6(engine);
                l6Component.W();
                engine.f = l6Component;
                a5_2 a5Component = new a5_2(engine, 0);
                a5Component.W();
                engine.h = a5Component;
                u5 u5Component = new u5(engine);
                u5Component.W();
                engine.e = u5Component;
                engine.d = new p2.h3_2(engine);
                if (engine.q != engine.r) {
                    Logger log = engine.f();
                    Integer expected = Integer.valueOf(engine.q);
                    Integer initialized = Integer.valueOf(engine.r);
                    log.error.c("Not all upload components initialized", expected, initialized);
                }
                engine.m = true;
                y5 startedEngine = (y5) target;
                startedEngine.c().U();
                p2.i_2 startedStore = startedEngine.c;
                y5.I(startedStore);
                startedStore.Y();
                // The first run time is stored only when none exists, using the current wall clock
                // time.
                if (startedEngine.i.i.a() == 0L) {
                    p2.j3_2 firstRunTime = startedEngine.i.i;
                    startedEngine.a();
                    firstRunTime.b(System.currentTimeMillis());
                }
                startedEngine.D();

                break;
            }

            // A task whose d is true goes to o.i() without calling the continuation n.c.
            case 21: {
                q2.f_2 task = (q2.f_2) payload;
                if (((q2.n_2) task).d) {
                    ((q2.j_2) target).o.i();
                    return;
                }

                Object result;
                try {
                    result = ((q2.j_2) target).n.c(task);
                } catch (RuntimeExecutionException e) {
                    if (e.getCause() instanceof Exception) {
                        ((q2.j_2) target).o.g((Exception) e.getCause());
                    } else {
                        ((q2.j_2) target).o.g(e);
                    }
                    return;
                } catch (Exception e) {
                    ((q2.j_2) target).o.g(e);
                    return;
                }
                ((q2.j_2) target).o.h(result);

                break;
            }

            // Like type 21, but the continuation returns a task that target then follows.
            case 22: {
                q2.f_2 task;
                try {
                    task = (q2.f_2) ((q2.j_2) target).n.c((q2.f_2) payload);
                } catch (RuntimeExecutionException e) {
                    if (e.getCause() instanceof Exception) {
                        ((q2.j_2) target).o.g((Exception) e.getCause());
                    } else {
                        ((q2.j_2) target).o.g(e);
                    }
                    return;
                } catch (Exception e) {
                    ((q2.j_2) target).o.g(e);
                    return;
                }
                // A null task fails target with NullPointerException instead of continuing.
                if (task == null) {
                    ((q2.j_2) target).e(new NullPointerException("Continuation returned null"));
                    return;
                }

                // Target is registered three times on the next task, once per listener type and
                // with the same executor, and k() follows each registration.
                d.q0_2 executor = q2.h_2.b;
                q2.n_2 nextTask = (q2.n_2) task;
                nextTask.b.a(new q2.k_2(executor, (q2.d_2) target));
                nextTask.k();
                nextTask.b.a(new q2.k_2(executor, (q2.c_2) target));
                nextTask.k();
                nextTask.b.a(new q2.k_2(executor, (q2.b_2) target));
                nextTask.k();
                break;
            }

            case 23: {
                notifyResult();
                break;
            }

            case 24: {
                notifyFailure();
                break;
            }

            // Under the monitor of target's n, passes the payload task's result c() to listener o
            // when present.
            case 25: {
                synchronized (((q2.k_2) target).n) {
                    Object listener = ((q2.k_2) target).o;
                    if (listener != null) {
                        ((q2.d_2) listener).g(((q2.f_2) payload).c());

                    }
                }

                break;
            }

            // Like type 22, but the continuation e() receives the previous result, and a
            // CancellationException calls target's d() instead of failing it.
            case 26: {

                q2.n_2 task;
                try {
                    task = ((q2.e_2) ((q2.k_2) target).n).e(
                            ((q2.f_2) payload).c()
                    );
                } catch (RuntimeExecutionException e) {

                    if (e.getCause() instanceof Exception) {
                        ((q2.k_2) target).e((Exception) e.getCause());
                    } else {
                        ((q2.k_2) target).e(e);
                    }
                    return;
                } catch (CancellationException e) {
                    ((q2.k_2) target).d();
                    return;
                } catch (Exception e) {
                    ((q2.k_2) target).e(e);
                    return;
                }

                if (task == null) {
                    ((q2.k_2) target).e(new NullPointerException("Continuation returned null"));
                    return;
                }

                d.q0_2 executor = q2.h_2.b;
                task.b.a(new q2.k_2(executor, (q2.d_2) target));
                task.k();
                task.b.a(new q2.k_2(executor, (q2.c_2) target));
                task.k();
                task.b.a(new q2.k_2(executor, (q2.b_2) target));
                task.k();
                break;
            }

            // Runs the Callable and settles the payload task: the result goes to h, an Exception
            // to g, and any other Throwable to g wrapped in RuntimeException, so g always gets an
            // Exception.
            case 27: {
                try {
                    Object result = ((Callable<?>) target).call();
                    ((q2.n_2) payload).h(result);
                } catch (Exception e) {
                    ((q2.n_2) payload).g(e);
                } catch (Throwable th) {
                    ((q2.n_2) payload).g(new RuntimeException(th));
                }

                break;
            }


            // Handles every type not listed above. A CancellationException from j2.a_2.o cancels
            // target without interrupting it; an ExecutionException passes its cause to target's
            // a().
            default: {
                try {
                    j2.a_2.o((v2.f_2) payload);
                } catch (CancellationException e) {
                    ((v2.e_2) target).cancel(false);
                    break;
                } catch (ExecutionException e) {
                    ((v2.e_2) target).a(e.getCause());
                    break;
                }
                throw null;
            }
        }
    }


}
