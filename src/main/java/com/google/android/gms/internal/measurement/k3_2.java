/*
 * Builds PreferenceProperty objects over the app's default SharedPreferences. The two-Object
 * constructor skips that setup. b and r work only on instances made by the Context constructor,
 * where m is a Context and n is the preferences.
 */
package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.pribeza.egerut.R;

import app.prefs.PreferenceProperty;

/**
 * The app's preferences holder on the default SharedPreferences: m is the context, n the
 * preferences. Also serves as a plain pair (m, n).
 */
public class k3_2 {
    public final Object m;
    public final Object n;

    public k3_2(Context context, int unused) {
        this.m = context;
        this.n = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public k3_2(Object m, Object n) {
        this.m = m;
        this.n = n;
    }

    /** A boolean preference (type 0) under key. */
    public final PreferenceProperty b(String key, boolean defaultValue) {
        return new PreferenceProperty((SharedPreferences) n, key, Boolean.valueOf(defaultValue), 0);
    }

    /** The fullscreen preference. */
    public final PreferenceProperty r() {
        Context context = (Context) m;
        // The default value is read from the resources, so it can differ by device configuration,
        // while the key comes from a string resource.
        return b(context.getString(R.string.pref_key_fullscreen), context.getResources().getBoolean(R.bool.pref_default_fullscreen));
    }
}
