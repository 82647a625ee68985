/*
 * Acts on the exit confirmation dialog by its construction index. Index 0 finishes the activity
 * and switches the shared location requester to mode 2, using the application context. Any other
 * index dismisses the dialog.
 */
package app.ui;

import android.content.DialogInterface;

import app.location.LocationRequester;

public final class ExitDialogListener implements DialogInterface.OnClickListener {

    public final int index;

    public final ConfirmExitActivity activity;

    public ExitDialogListener(ConfirmExitActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (index) {
            case 0:
                activity.finish();
                LocationRequester.INSTANCE.setMode(2, activity.getApplicationContext());
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
