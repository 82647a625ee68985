/*
 * Owns the start and stop of the app-wide components and of the background service. setMode(1)
 * builds the running list (the built-in components, then the registered extras), starts each with
 * the application context, and then starts the service. Any other mode stops the components in
 * reverse order, empties the list and stops the service.
 */
package app.location;

import android.content.Context;
import android.content.Intent;

import com.pribeza.egerut.application.EgerutService_;

import java.util.ArrayList;
import java.util.Arrays;

import app.map.SettingsObserver;
import app.navigation.NavigationManager;
import app.nightmode.NightModeManager;
import app.sensor.tracking.RouteStatCollector;
import lifecycle.ComponentLifecycle;
import voice.VoiceNavigator;

/**
 * Starts the process-wide components when a screen needs them (mode 1) and stops them on exit
 * (mode 2). Every screen start asks for mode 1, so a call for the current mode does nothing.
 */
public enum LocationRequester {
    INSTANCE;

    /**
     * Components registered by the application, started after the built-in ones.
     */
    public final ArrayList<ComponentLifecycle> extras = new ArrayList<>();

    /**
     * Components started in mode 1, in start order.
     */
    public final ArrayList<ComponentLifecycle> running = new ArrayList<>();

    /**
     * Starts at 2, so the first setMode(1) starts everything.
     */
    public int mode = 2;

    /**
     * A component registered while mode 1 is active joins only at the next start.
     */
    public final void register(ComponentLifecycle component) {
        extras.add(component);
    }

    public final void setMode(int mode, Context context) {
        if (mode == this.mode) {
            return;
        }
        this.mode = mode;
        Context app = context.getApplicationContext();
        Intent service = new Intent(app, EgerutService_.class);
        if (mode == 1) {
            // the tracker first: the others register with it
            running.addAll(Arrays.asList(LocationTracker.INSTANCE, NavigationManager.INSTANCE,
                    NightModeManager.INSTANCE, SettingsObserver.getInstance(), new VoiceNavigator(),
                    new RouteStatCollector()));
            // VoiceNavigator and RouteStatCollector are created anew on each start, while the
            // other built-ins are shared singletons.
            running.addAll(extras);
            for (ComponentLifecycle component : running) {
                component.start(app);
            }
            app.startService(service);
        } else {
            // reverse order, the tracker last
            for (int i = running.size() - 1; i >= 0; i--) {
                running.get(i).stop(app);
            }
            // Clearing drops those fresh instances, so the next start rebuilds the list from
            // scratch and the extras are not added twice.
            running.clear();
            app.stopService(service);
        }
    }
}
