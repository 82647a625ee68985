/*
 * Applies the result of an address lookup to the map screen's result panel, and it must run on the
 * UI thread because it changes views. The panel's text, its buttons and its slide-in animation are
 * all driven from the address, or from the absence of one.
 */
package callbacks;

import android.view.View;

import com.pribeza.egerut.R;
import com.pribeza.egerut.model.Address;

import app.ui.MapBaseActivity;

import geo.IntPoint;

/**
 * Shows the address found for a tapped point, on the UI thread. A result for a point that is no
 * longer selected is dropped. Without an address the panel says so and its buttons stay off.
 */
public final class AddressUpdate implements Runnable {

    public final int kind;
    public final MapBaseActivity activity;
    public final IntPoint point;
    public final Address address;

    public AddressUpdate(int kind, MapBaseActivity activity, IntPoint point, Address address) {
        this.kind = kind;
        this.activity = activity;
        this.point = point;
        this.address = address;
    }

    @Override
    public final void run() {
        MapBaseActivity activity = this.activity;
        // The point is compared by identity, not with equals. A newer tap at the same coordinates
        // therefore still causes an older result to be dropped.
        if (point != activity.selectedPosition) {
            return;
        }
        activity.address = address;
        activity.progressBar.setVisibility(View.GONE);
        // When no address was found, the screen's subtitle is shown in its place.
        activity.addressText.setText(address != null ? address.formatAddress(false) : activity.subtitle);
        View addFavourite = activity.findViewById(R.id.buttonAddFavourite);
        View startNavigation = activity.findViewById(R.id.buttonStartNavigation);
        // The null checks allow layouts that lack one or both of these buttons.
        if (addFavourite != null) addFavourite.setEnabled(address != null);
        if (startNavigation != null) startNavigation.setEnabled(address != null);
        // Clearing the animation first makes a show animation that is still running restart from
        // its beginning instead of being ignored.
        activity.resultContainer.clearAnimation();
        activity.resultContainer.setVisibility(View.VISIBLE);
        activity.resultContainer.startAnimation(activity.showAnimation);
    }
}
