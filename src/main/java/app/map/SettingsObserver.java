/*
 * Shared singleton that, once started, watches the default shared preferences and empties its
 * inherited cache whenever the serverVersion preference changes. start registers it as the change
 * listener; stop clears its listener list and unregisters it, so cache clearing happens only
 * between those two calls.
 */
package app.map;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.preference.PreferenceManager;

import caching.ObjectCache;

import java.util.ArrayList;

import lifecycle.ComponentLifecycle;

public final class SettingsObserver extends ObjectCache implements ComponentLifecycle, SharedPreferences.OnSharedPreferenceChangeListener {
    public static SettingsObserver instance;
    public final ArrayList listeners = new ArrayList();

    public SettingsObserver() {
        new Handler();
    }

    /**
     * Created lazily on the first call and returned on every later call.
     */
    public static SettingsObserver getInstance() {
        if (instance == null) {
            instance = new SettingsObserver();
        }
        return instance;
    }

    @Override
    public final void start(Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public final void stop(Context context) {
        listeners.clear();
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        if ("serverVersion".equals(str)) {
            this.cache.clear();
        }
    }
}
