/*
 * Broadcast receiver that keeps an activity and, on every broadcast, tells it to refresh its
 * network banner. It ignores the Intent's contents.
 */
package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.ui.BaseLocationActivity;

/**
 * Connectivity-change receiver of every screen; kind tells the screens apart and all of them
 * refresh the offline banner.
 */
public final class ReceiverDelegate extends BroadcastReceiver {
    public final int kind;
    public final Object activity;

    public ReceiverDelegate(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Uses kind 0.
     */
    public ReceiverDelegate(Object activity) {
        this(0, activity);
    }

    /**
     * activity must be a BaseLocationActivity; any other object throws ClassCastException on the
     * first broadcast.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        ((BaseLocationActivity) activity).updateNetworkBanner();
    }
}
