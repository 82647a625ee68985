/*
 * Measures how long the user takes on each route segment and queues one RouteStatDTO per segment
 * for upload. Navigation callbacks drive the timing: onRouteCalculated sets the session from the
 * route id, each onRouteAdvanced turns the running timer into a sample and starts a new one, and
 * route updates or clears drop the timer. GPS fixes only track when the vehicle stopped, which
 * gives each sample its standing time. start must run before any callback, since it creates the
 * lists and registers the listeners; stop unregisters and sends what remains.
 */
package app.sensor.tracking;

import android.content.Context;

import com.pribeza.egerut.model.Address;

import app.location.LocationCallback;
import app.location.LocationFix;
import app.location.LocationProvider;
import app.location.LocationTracker;

import app.navigation.NavigationListener;
import app.navigation.NavigationManager;

import app.route.Route;
import route.RouteSegment;

import app.route.RouteStatDTO;
import app.tasks.RouteStatsUpload;

import config.AppConfig;

import lifecycle.ComponentLifecycle;

import java.util.ArrayList;

import org.apache.thrift.EncodingUtils;

/**
 * Times each route segment and batches the samples. A batch is sent at three pending samples, when
 * the route is cleared, or on stop.
 */
public final class RouteStatCollector implements ComponentLifecycle, NavigationListener, LocationCallback
{
    /**
     * Samples recorded since the last flush; within this class only onRouteAdvanced adds to it.
     */
    public ArrayList pendingItems;
    /**
     * Also drained into every batch, under a lock on the list itself; after start, only
     * flushBuffer touches it in this class.
     */
    public ArrayList syncedItems;
    /**
     * Id of the current route, sent with each batch; -1 while no route is set.
     */
    public int sessionId;
    /**
     * When the current segment began, in epoch milliseconds, or -1 while no timer runs.
     */
    public long stateStartMillis;
    /**
     * When the current standstill began, or -1 while moving or before the first zero-speed fix.
     */
    public long stillStartMillis;

    @Override
    public void start(Context context)
    {
        this.pendingItems = new ArrayList();
        this.syncedItems = new ArrayList();
        // -1 marks the session id and both timestamps as unset.
        this.sessionId = -1;
        this.stateStartMillis = -1L;
        this.stillStartMillis = -1L;
        // Listeners are registered last, after the lists and the -1 values exist, so the first
        // callback finds them ready.
        LocationTracker.INSTANCE.addListener(this, LocationProvider.GPS);
        NavigationManager.INSTANCE.listeners.add(this);
    }

    @Override
    public void stop(Context context)
    {
        LocationTracker.INSTANCE.removeListener(this, LocationProvider.GPS);
        NavigationManager.INSTANCE.listeners.remove(this);
        // Flushes after unregistering, so the final batch holds everything recorded up to this
        // point.
        this.flushBuffer();
    }

    @Override
    public void onRecalculating()
    {
    }

    @Override
    public void onRouteUpdateRequested()
    {
        // Dropping the timer means the next advance records no sample and only restarts timing.
        this.sessionId = -1;
        this.stateStartMillis = -1L;
    }

    /**
     * Merges pending and synced items into one batch for the executor, tagged with the current
     * session id. An empty batch sends nothing.
     */
    public final void flushBuffer()
    {
        // The batch is a new list, so the upload task gets its own list while pendingItems is
        // cleared and reused.
        ArrayList batch = new ArrayList();
        batch.addAll(this.pendingItems);
        this.pendingItems.clear();

        // Only syncedItems is locked, and both the copy and the clear happen inside the lock.
        if (!this.syncedItems.isEmpty()) {
            synchronized(this.syncedItems)
            {
                batch.addAll(this.syncedItems);
                this.syncedItems.clear();
            }
        }

        if (!batch.isEmpty()) {
            // The session id is passed by value now, so a later route change does not alter which
            // route this batch is sent for.
            AppConfig.INSTANCE.executor.execute(new RouteStatsUpload(this, this.sessionId, batch, 5));
        }

    }

    @Override
    public void onProviderSelected(LocationProvider provider)
    {
    }

    @Override
    public void onRouteProgress(Route route)
    {
    }

    @Override
    public void onProviderReset()
    {
    }

    @Override
    public void onLocation(LocationFix fix, LocationProvider provider)
    {
        // Records when speed first became exactly zero. Any nonzero speed resets it.
        if (fix.speed == 0.0F) {
            if (this.stillStartMillis == -1L) {
                this.stillStartMillis = System.currentTimeMillis();
            }
        } else {
            this.stillStartMillis = -1L;
        }

    }

    @Override
    public void onRouteCleared()
    {
        // Flushes before the reset, so the batch still carries the cleared route's session id.
        this.flushBuffer();
        this.sessionId = -1;
        this.stateStartMillis = -1L;
    }

    @Override
    public void onRouteAdvanced(Route route, int count)
    {
        // A sample is recorded only for count 1 and only if a timer is running. costMeasured is
        // seconds since the last advance, e.g. 4500 ms gives 4.5. maxStanding is seconds stopped,
        // or 0 while moving.
        if (this.stateStartMillis != -1L && count == 1) {
            RouteStatDTO dto = new RouteStatDTO();
            RouteSegment segment = route.getSegment(-1, false);

            double costMeasured = (double)(System.currentTimeMillis() - this.stateStartMillis) / 1000.0D;
            double maxStanding = 0.0D;

            if (this.stillStartMillis != -1L) {
                // Example: stopped at 10000 ms and advancing at 13000 ms gives maxStanding 3.0;
                // the standstill is not reset on an advance, so a stop spanning two advances
                // counts in both samples.
                maxStanding = (double)(System.currentTimeMillis() - this.stillStartMillis) / 1000.0D;
            }

            // The segment supplies the edge, its direction and the estimated cost to compare with
            // the measured time.
            dto.edgeId = segment.edgeId;
            // Each setBit marks the field just assigned as set, bits 0 to 4 in field order, so the
            // struct reports all five as present.
            dto.setFieldsBitfield = EncodingUtils.setBit(dto.setFieldsBitfield, 0, true);
            dto.reversed = segment.reversed;
            dto.setFieldsBitfield = EncodingUtils.setBit(dto.setFieldsBitfield, 1, true);
            dto.costMeasured = costMeasured;
            dto.setFieldsBitfield = EncodingUtils.setBit(dto.setFieldsBitfield, 2, true);
            dto.costEstimated = segment.estimatedCost;
            dto.setFieldsBitfield = EncodingUtils.setBit(dto.setFieldsBitfield, 3, true);
            dto.maxStanding = maxStanding;
            dto.setFieldsBitfield = EncodingUtils.setBit(dto.setFieldsBitfield, 4, true);
            this.pendingItems.add(dto);
        }

        // Every advance restarts the timer, whatever the count.
        this.stateStartMillis = System.currentTimeMillis();
        // Checked after adding, e.g. the third sample triggers a flush and pendingItems is empty
        // again.
        if (this.pendingItems.size() >= 3) {
            this.flushBuffer();
        }

    }

    @Override
    public void onDestinationSet(Address address)
    {
    }

    @Override
    public void onRouteCalculated(Route route, boolean silent)
    {
        // A new route sets the session and clears the timer, so the first advance afterwards
        // records nothing.
        this.sessionId = route.id;
        this.stateStartMillis = -1L;
    }
}
