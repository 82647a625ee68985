package androidx.activity;

import android.util.Log;

import java.util.List;

import app.server.RoutingServerClient;

/**
 * Background runnables merged by R8 into one class; the kind picks the body.
 */
public final class f_2 implements Runnable {

    public final Object owner;
    public final int id;
    public final Object data;
    public final int kind;

    public f_2(Object owner, int id, Object data, int kind) {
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
