/*
 * Button handler whose actionId, fixed at construction, selects the effect. Id 0 accepts the EULA,
 * 2 opens location settings, and 1 or any other id finishes the host activity.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.pribeza.egerut.R;
import com.google.android.gms.internal.measurement.k3_2;

import app.prefs.PreferenceProperty;

/**
 * Handles the buttons of the dialogs shown by BaseLocationActivity.
 */
public final class ChoiceClickListener implements DialogInterface.OnClickListener {
    public final int actionId;
    public final BaseLocationActivity host;

    public ChoiceClickListener(BaseLocationActivity baseLocationActivity, int i) {
        this.actionId = i;
        this.host = baseLocationActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int action = this.actionId;
        BaseLocationActivity baseLocationActivity = this.host;
        switch (action) {
            case 0:
                k3_2 preferencesHolder = baseLocationActivity.settings;
                PreferenceProperty property = preferencesHolder.b(((Context) preferencesHolder.m).getString(R.string.pref_key_eula_accepted), ((Context) preferencesHolder.m).getResources().getBoolean(R.bool.pref_default_eula_accepted));
                Object accepted = Boolean.TRUE;
                // accepted is never null here, so TRUE is written; the following check can then
                // move on to the GPS and permission steps.
                property.write(accepted == null ? property.type : accepted);
                baseLocationActivity.checkLocationRequirements();
                return;
            case 1:
                baseLocationActivity.finish();
                return;
            case 2:
                // No check is re-run here; the host's onStart runs checkLocationRequirements again
                // once it becomes visible after the settings screen.
                baseLocationActivity.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                return;
            default:
                baseLocationActivity.finish();
                return;
        }
    }
}
