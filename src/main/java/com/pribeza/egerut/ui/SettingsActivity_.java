/*
 * Shows the preference screen loaded from an XML resource and keeps the window's FLAG_FULLSCREEN
 * in step with a stored boolean. Each lifecycle override hands off to a named method that calls
 * the matching super method first. On start it snapshots the values of the five routing keys held
 * in routeOptions. On stop it reads them again and, if any differ, makes NavigationManager reload
 * its routing preferences and, in state 4, recalculate the route. The change listener is
 * registered only between resume and pause.
 */
package com.pribeza.egerut.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.pribeza.egerut.R;
import com.google.android.gms.internal.measurement.k3_2;

import hooks.ActivityHook;

import app.navigation.NavigationManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import views.ViewFinder;

import routing.RouteOptions;

import app.prefs.PreferenceProperty;

public final class SettingsActivity_
extends PreferenceActivity
implements ViewFinder, SharedPreferences.OnSharedPreferenceChangeListener
{

    public static final int NONE = 0;
    /**
     * Created in onCreate before setupPreferences reads keys through it; every other method
     * dereferences it, so none may run before onCreate.
     */
    public k3_2 settings;
    /**
     * Five keys compared across start and stop: the routing type key read directly, then the .key
     * of four avoid properties built by settings.b with their resource defaults.
     */
    public RouteOptions routeOptions;
    /**
     * Values taken in onStart; stays null until the first onStart.
     */
    public HashMap<String, Object> snapshot;
    /**
     * Made current during onCreate and notified after every setContentView overload.
     */
    public final ActivityHook activityHook = new ActivityHook(1);

    public SettingsActivity_() {
        new HashMap<>();
    }

    /**
     * Reads all stored preferences once, then keeps only the keys in routeOptions. Because absent
     * values become false, an unset key and one explicitly stored as false compare equal between
     * the snapshot and a later read.
     */
    public final HashMap<String, Object> collectPreferences() {
        HashMap<String, Object> preferences = new HashMap();
        Map<String, ?> spPreferences = ((SharedPreferences) settings.n).getAll();
        Iterator iterator = routeOptions.iterator();
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
        	Object value = spPreferences.get(key);
        	// Missing values count as false
        	if (value == null) value = false;
            preferences.put(key, value);
        }
        return preferences;
    }

    /**
     * Holds the real onCreate work: volume keys then drive the music stream, and the screen stays
     * on while this activity shows.
     */
    public final void setupPreferences(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The XML must be loaded before getPreferenceScreen and findPreference below can find
        // anything.
        addPreferencesFromResource(R.xml.preference);
        k3_2 settings = this.settings;
        String routingTypeKey = ((Context) settings.m).getString(R.string.pref_key_routing_type);
        ((Context) settings.m).getResources().getString(R.string.pref_default_routing_type);
        String avoidHighwaysKey = settings.b(((Context) settings.m).getString(R.string.pref_key_avoid_highways),
                ((Context) settings.m).getResources().getBoolean(R.bool.pref_default_avoid_highways)).key;
        String avoidTollRoadsKey = settings.b(((Context) settings.m).getString(R.string.pref_key_avoid_toll_roads),
                ((Context) settings.m).getResources().getBoolean(R.bool.pref_default_avoid_toll_roads)).key;
        String avoidUnpavedRoadsKey = settings.b(((Context) settings.m).getString(R.string.pref_key_avoid_unpaved_roads),
                ((Context) settings.m).getResources().getBoolean(R.bool.pref_default_avoid_unpaved_roads)).key;
        // Passes five keys, matching the leading 5.
        routeOptions = RouteOptions.of(5, 
                routingTypeKey, 
                avoidHighwaysKey, 
                avoidTollRoadsKey, 
                avoidUnpavedRoadsKey, 
                settings.b(((Context) settings.m).getString(R.string.pref_key_avoid_ferries),
                        ((Context) settings.m).getResources().getBoolean(R.bool.pref_default_avoid_ferries)).key);
        // Hides the development category; the lookup relies on the XML loaded above containing
        // that key.
        getPreferenceScreen().removePreference(findPreference("categoryDevelopment"));
    }

    /**
     * Changes made while the activity is paused reach no callback, since the listener is only
     * registered from here to unregisterListener.
     */
    public final void registerListener() {
        super.onResume();
        getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    public final void unregisterListener() {
        super.onPause();
        getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
    }

    /**
     * Reads the property with its own default as fallback, then sets or clears the flag, so a
     * later call undoes the earlier state.
     */
    public final void applyFullscreen() {
        PreferenceProperty fullscreen = settings.r();
        if ((Boolean) fullscreen.read(fullscreen.defaultValue)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * Only a change to the key of the property from settings.r() re-applies fullscreen; routing
     * keys are checked at onStop instead.
     */
    public final void handlePreferenceChange(SharedPreferences sharedPreferences, String key) {
        if (this.settings.r().key.equals(key)) {
			applyFullscreen();
        }
    }
    
    /**
     * Fullscreen is applied here too, since a change made while the activity was stopped produced
     * no callback.
     */
    public final void takeSnapshotAndRefresh() {
        super.onStart();
        snapshot = collectPreferences();
    	applyFullscreen();
    }
    
    /**
     * HashMap equality compares keys and values, so toggling an avoid option and back before
     * leaving causes no reload. The manager's routing preferences are replaced before
     * recalculating so the new route uses them; recalculation runs only when its state is 4.
     */
    public final void reloadRoutingIfChanged() {
        super.onStop();
        HashMap<String, Object> now = collectPreferences();
        if (!now.equals(snapshot)) {
            NavigationManager nav = NavigationManager.INSTANCE;
            nav.routingPreferences = nav.loadRoutingPreferences();
            if (nav.state == 4) {
                nav.calculateRoute(true, true);
            }
        }
    }

    // The activity's hook is installed only while the preferences are set up
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Saves and restores the global current hook, so code run during setup sees this
        // activity's hook and the previous hook is back afterwards.
        ActivityHook previousHook = ActivityHook.current;
        ActivityHook.current = activityHook;
        this.settings = new k3_2(this, 9);
        this.setupPreferences(savedInstanceState);
        ActivityHook.current = previousHook;
    }

    @Override
    public final void onPause() {
        this.unregisterListener();
    }

    @Override
    public final void onResume() {
        this.registerListener();
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        this.handlePreferenceChange(sharedPreferences, key);
    }

    @Override
    public final void onStart() {
        this.takeSnapshotAndRefresh();
    }

    @Override
    public final void onStop() {
        this.reloadRoutingIfChanged();
    }

    @Override
    public final View findView(int id) {
        return this.findViewById(id);
    }

    @Override
    public final void setContentView(int layoutResID) {
        // The hook is told after the super call, so it sees the new view tree.
        super.setContentView(layoutResID);
        this.activityHook.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.activityHook.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.activityHook.notifyViewChanged(this);
    }

}
