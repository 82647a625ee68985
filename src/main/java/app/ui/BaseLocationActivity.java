/*
 * Base activity that gates a location screen behind three prerequisites and adds an offline banner
 * and a dimming overlay over its content. Each onStart runs checkLocationRequirements, which stops
 * at the first unmet step: an unaccepted EULA shows dialog 10, a disabled GPS provider shows
 * dialog 11, and a missing fine-location permission is requested. Only when all pass is
 * LocationRequester switched to mode 1. Dialog buttons and permission results call back into the
 * same check. The settings, locationManager and connectivityManager fields are never assigned here
 * and must be non-null before onStart and onPostResume run.
 */
package app.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.pribeza.egerut.R;
import com.google.android.gms.internal.measurement.k3_2;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import base.BaseActivity;
import base.ClickListener;
import dialogs.PermissionDialogFragment;
import dialogs.PermissionRationaleDialogFragment;
import app.location.LocationRequester;
import p.e_2;
import permissions.PermissionRequester;
import permissions.RationaleChecker;
import app.prefs.PreferenceProperty;
import sdk.SdkVersions;
import theme.ThemedContext;

public abstract class BaseLocationActivity extends BaseActivity {
    /**
     * Window attributes saved by setScreenDimmed just before dimming and put back when undimming;
     * created in onCreate so it exists before any dim call.
     */
    public WindowManager.LayoutParams dimParams;
    public TextView bannerText;
    public ConnectivityManager connectivityManager;
    public LocationManager locationManager;
    public View offlineBanner;
    /**
     * Full-window black view shown while dimmed; its visibility (0 visible, 8 gone) is also the
     * only record of whether the screen is currently dimmed.
     */
    public View overlay;
    public k3_2 settings;

    public final void checkLocationRequirements() {
        k3_2 preferencesHolder = this.settings;
        // Reads the EULA-accepted boolean, with key and default taken from resources through the
        // holder's m context; ChoiceClickListener action 0 writes true to this same key.
        PreferenceProperty eulaPref = preferencesHolder.b(((Context) preferencesHolder.m).getString(R.string.pref_key_eula_accepted), ((Context) preferencesHolder.m).getResources().getBoolean(R.bool.pref_default_eula_accepted));
        if (!(Boolean) eulaPref.read(eulaPref.defaultValue)) {
            showDialog(10);
        } else if (!this.locationManager.isProviderEnabled("gps")) {
            showDialog(11);
        } else if (e_2.a(this, "android.permission.ACCESS_FINE_LOCATION") != 0) {
            int flags = PermissionRequester.REQUEST_CODE;
            // The POST_NOTIFICATIONS comparison never matches this permission.
            if (!SdkVersions.isAtLeastT() && TextUtils.equals("android.permission.POST_NOTIFICATIONS", "android.permission.ACCESS_FINE_LOCATION") || Build.VERSION.SDK_INT < 23 || !RationaleChecker.shouldShowRationale(this, "android.permission.ACCESS_FINE_LOCATION")) {
                PermissionRequester.requestPermissions(this, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 1);
            } else {
                int style = PermissionRationaleDialogFragment.style;
                Bundle bundle = new Bundle();
                bundle.putInt("requestCode", 1);
                bundle.putBoolean("finish", true);
                PermissionRationaleDialogFragment fragment = new PermissionRationaleDialogFragment();
                fragment.setArguments(bundle);
                fragment.show(getFragmentManager(), "dialog");
            }
        } else {
            // All prerequisites met: LocationRequester is switched to mode 1 using the application
            // context rather than this activity.
            LocationRequester.INSTANCE.setMode(1, getApplicationContext());
        }
    }

    public final void initViews() {
        // Inflated with no parent so it can be attached later through addContentView; it starts
        // gone (8) until updateNetworkBanner shows it.
        this.offlineBanner = getLayoutInflater().inflate(R.layout.container_notification, null);
        this.offlineBanner.setVisibility(8);
        this.bannerText = this.offlineBanner.findViewById(R.id.textNotification);
        this.overlay = new View(this);
        this.overlay.setVisibility(8);
        // -16777216 is opaque black (0xFF000000), so the visible overlay hides everything beneath
        // it.
        this.overlay.setBackgroundColor(-16777216);
        this.overlay.setOnClickListener(new ClickListener(2, this));
        // Added after the content set by setContentView, and the overlay after the banner, so the
        // overlay lies on top of both; the banner spans the width with wrapped height, the overlay
        // fills the window.
        addContentView(this.offlineBanner, new ViewGroup.LayoutParams(-1, -2));
        addContentView(this.overlay, new ViewGroup.LayoutParams(-1, -1));
    }

    public void setScreenDimmed(boolean dimmed) {
        // Returns early when the requested state already matches the overlay; this also keeps a
        // second dim call from overwriting dimParams with already dimmed values.
        if (dimmed == (this.overlay.getVisibility() == 0)) {
            return;
        }
        if (dimmed) {
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            // Copies the current attributes before changing them so undimming can restore them.
            this.dimParams.copyFrom(attrs);
            // Brightness is a fraction of full, so 0.01 sets screen and button backlight to 1
            // percent.
            attrs.screenBrightness = 0.01f;
            attrs.buttonBrightness = 0.01f;
            getWindow().setAttributes(attrs);
            // 1024 is FLAG_FULLSCREEN, hiding the status bar while dimmed.
            getWindow().addFlags(1024);
            this.overlay.setVisibility(0);
            return;
        }
        this.overlay.setVisibility(8);
        // Applies the attributes copied before dimming, undoing the brightness changes.
        getWindow().setAttributes(this.dimParams);
    }

    public final void updateNetworkBanner() {
        NetworkInfo activeNetwork = this.connectivityManager.getActiveNetworkInfo();
        // A missing active network or one that is not connected shows the banner with the
        // no-connection message; a connected one hides it.
        if (activeNetwork != null && activeNetwork.isConnected()) {
            this.offlineBanner.setVisibility(8);
        } else {
            String message = getString(R.string.error_no_network_connection);
            this.bannerText.setText(message);
            this.offlineBanner.setVisibility(0);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 128 is FLAG_KEEP_SCREEN_ON, keeping the display awake while this activity is in front.
        getWindow().addFlags(128);
        // 3 is STREAM_MUSIC, so the volume keys adjust media volume here.
        setVolumeControlStream(3);
        // Allocated here so setScreenDimmed can copy into it at any later point.
        this.dimParams = new WindowManager.LayoutParams();
    }

    @Override // android.app.Activity
    public Dialog onCreateDialog(int id) {
        AlertDialog dialog = null;
        // Both dialogs use the device-default dialog theme through ThemedContext.
        AlertDialog.Builder builder = new AlertDialog.Builder(new ThemedContext(this, android.R.style.Theme_DeviceDefault_Dialog));
        switch (id) {
            case 10:
                builder.setCancelable(true);
                builder.setTitle(R.string.eula_title);
                Context context = getApplicationContext();
                CharSequence message = "";
                BufferedReader rd = null;
                try {
                    try {
                        // Reads the raw eula resource line by line, adding a newline after each;
                        // if reading fails with IOException, message stays the empty string and
                        // the dialog shows no text.
                        rd = new BufferedReader(new InputStreamReader(context.getResources().openRawResource(R.raw.eula)));
                        StringBuilder builder2 = new StringBuilder();
                        while (true) {
                            String str = rd.readLine();
                            if (str == null) {
                                break;
                            }
                            builder2.append(str).append('\n');
                        }
                        message = builder2;
                        // The reader is closed on success, on IOException and on any other
                        // throwable, and errors from close are ignored.
                        if (rd != null) {
                            try {
                                rd.close();
                            } catch (IOException e) {
                            }
                        }
                    } catch (IOException e2) {
                        if (rd != null) {
                            try {
                                rd.close();
                            } catch (IOException e3) {
                            }
                        }
                    }
                    builder.setMessage(message);
                    // Accept stores the acceptance and re-runs the checks; Quit and cancelling
                    // both finish the activity.
                    builder.setPositiveButton(R.string.accept, new ChoiceClickListener(this, 0));
                    builder.setNegativeButton(R.string.quit, new ChoiceClickListener(this, 1));
                    builder.setOnCancelListener(new CancelListener(this, 0));
                    dialog = builder.create();
                    break;
                } catch (Throwable th) {
                    if (rd != null) {
                        try {
                            rd.close();
                        } catch (IOException e4) {
                        }
                    }
                    throw th;
                }
            case 11:
                builder.setCancelable(true);
                builder.setMessage(R.string.error_gps_disabled);
                // Enable opens the system location settings; Quit and cancelling both finish the
                // activity.
                builder.setPositiveButton(R.string.enable, new ChoiceClickListener(this, 2));
                builder.setNegativeButton(R.string.quit, new ChoiceClickListener(this, 3));
                builder.setOnCancelListener(new CancelListener(this, 1));
                dialog = builder.create();
                break;
        }
        // Ids other than 10 and 11 return null.
        return dialog;
    }

    @Override // android.app.Activity
    public final void onPostResume() {
        super.onPostResume();
        // When the boolean read from settings.r() is true the window goes fullscreen (1024),
        // otherwise the flag is cleared, so the setting is reapplied on every resume.
        PreferenceProperty powerSave = this.settings.r();
        if ((Boolean) powerSave.read(powerSave.defaultValue)) {
            getWindow().addFlags(1024);
        } else {
            getWindow().clearFlags(1024);
        }
        // The banner reflects connectivity as of this resume.
        updateNetworkBanner();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1, used by checkLocationRequirements and its rationale dialog, is
        // handled.
        if (requestCode != 1) {
            return;
        }
        // Scans for the fine-location entry; a grant re-runs the checks so the next step can
        // proceed.
        for (int i = 0; i < permissions.length; i++) {
            if ("android.permission.ACCESS_FINE_LOCATION".equals(permissions[i])) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    checkLocationRequirements();
                    return;
                }
                break;
            }
        }
        // Reached on denial, or when the arrays lack the permission, such as empty arrays after an
        // interrupted request; the explanation dialog is created with finish=true.
        int style = PermissionDialogFragment.style;
        Bundle bundle = new Bundle();
        bundle.putBoolean("finish", true);
        PermissionDialogFragment fragment = new PermissionDialogFragment();
        fragment.setArguments(bundle);
        fragment.show(getFragmentManager(), "dialog");
    }

    @Override // android.app.Activity
    public void onStart() {
        super.onStart();
        // Runs on every start, so coming back from location settings re-evaluates the
        // prerequisites.
        checkLocationRequirements();
    }

    @Override // android.app.Activity
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Rebuilding after each overload keeps the banner and overlay above whatever content was
        // just set and repoints the fields at the new views.
        initViews();
    }

    @Override // android.app.Activity
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        initViews();
    }

    @Override // android.app.Activity
    public void setContentView(View view) {
        super.setContentView(view);
        initViews();
    }
}
