/*
 * Sends one route-statistics list for route id to the routing server. Failures never reach the
 * caller: an exception, including a ClassCastException when data is not a List, is logged as a
 * warning and the batch is not sent again by this code. Any kind other than 5 does nothing.
 */
package app.tasks;

import android.util.Log;

import java.util.List;

import app.server.RoutingServerClient;

/**
 * Sends a route-statistics batch from a background thread (kind 5).
 */
public final class RouteStatsUpload implements Runnable {

    public final Object owner;
    public final int id;
    public final Object data;
    public final int kind;

    public RouteStatsUpload(Object owner, int id, Object data, int kind) {
        this.owner = owner;
        this.id = id;
        this.data = data;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 5:
                // route statistics batch of RouteStatCollector, for route id
                try {
                    RoutingServerClient.INSTANCE.sendRouteStats(id, (List) data);
                } catch (Exception e) {
                    Log.w("RouteStatCollector", "route statistics not sent", e);
                }
                break;
        }
    }
}
