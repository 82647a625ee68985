/*
 * Cancel handler for BaseLocationActivity's dialogs: whichever actionId it holds (0 for the EULA
 * dialog, 1 for the GPS dialog), cancelling finishes the host activity.
 */
package app.ui;

import android.app.Activity;
import android.content.DialogInterface;

public final class CancelListener implements DialogInterface.OnCancelListener {
    public final int actionId;
    public final BaseLocationActivity host;

    public CancelListener(BaseLocationActivity baseLocationActivity, int i) {
        this.actionId = i;
        this.host = baseLocationActivity;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        int i = this.actionId;
        Activity activity = this.host;
        // Both branches behave alike; the id only records which dialog created the listener.
        switch (i) {
            case 0:
                activity.finish();
                return;
            default:
                activity.finish();
                return;
        }
    }
}
