/*
 * Forwards connectivity and power broadcasts to the navigation screen, with one receiver instance
 * per action id. The receiver only sets that activity's fields and calls its methods, and it keeps
 * a reference to the activity for as long as it exists.
 */
package app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pribeza.egerut.ui.NavigationActivity_;

public final class DeviceStateReceiver extends BroadcastReceiver {
    public final int actionId;
    public final NavigationActivity_ activity;

    public DeviceStateReceiver(NavigationActivity_ activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        NavigationActivity_ navigationActivity_ = this.activity;
        // Id 0 reacts to connectivity; id 1 records plugged state 1 and any other id records 2.
        switch (this.actionId) {
            case 0:
                navigationActivity_.updateNetworkBanner();
                return;
            case 1:
                navigationActivity_.batteryPluggedState = 1;
                // Mode 1 is what powerSavingModeOf returns for USING_BATTERY; only in that mode
                // does this state undim the screen.
                if (navigationActivity_.powerSavingMode == 1) {
                    navigationActivity_.setScreenDimmed(false);
                    return;
                }
                return;
            default:
                // Any id other than 0 and 1, for example 2, records plugged state 2 and leaves the
                // screen's dimming as it is.
                navigationActivity_.batteryPluggedState = 2;
                return;
        }
    }
}
