/*
 * Keeps one process-wide night mode, 1 or 2, in step with the "colorScheme" preference and
 * notifies registered listeners on each change. start registers for preference changes and applies
 * the current scheme; "automatic" derives the mode from the next sunrise or sunset at the last
 * location fix and posts autoUpdateTask for that moment. stop undoes registration, pending work,
 * listeners and mode.
 */
package app.nightmode;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.SystemClock;
import android.preference.PreferenceManager;

import app.tasks.RepeatingTask;

import app.location.LocationFix;
import app.location.LocationTracker;
import dynamite.loader.DynamiteUtils;
import lifecycle.ComponentLifecycle;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;

public enum NightModeManager implements SharedPreferences.OnSharedPreferenceChangeListener, ComponentLifecycle {
   INSTANCE;

   public final RepeatingTask autoUpdateTask;
   public final Handler handler;
   public final ArrayList listeners = new ArrayList();
   public int nightMode = 1;

   NightModeManager() {
      // The no-argument Handler binds to the Looper of whichever thread first touches INSTANCE, so
      // the posted task runs on that thread.
      this.handler = new Handler();
      this.autoUpdateTask = new RepeatingTask(7, this);
   }

   public final void applyColorScheme(SharedPreferences preferences) {
      String scheme = preferences.getString("colorScheme", "");
      byte mode;
      if(scheme.equals("daylight")) {
         this.handler.removeCallbacks(this.autoUpdateTask);
         mode = 1;
      } else if(scheme.equals("night")) {
         this.handler.removeCallbacks(this.autoUpdateTask);
         mode = 2;
      } else if(scheme.equals("automatic")) {
         this.scheduleAutoUpdate();
         mode = 0;
      } else {
         mode = 0;
      }

      // Mode 0 comes from "automatic", which already updated and notified inside
      // scheduleAutoUpdate, or from an unknown or empty scheme, which keeps the current mode and
      // any pending update.
      if(mode != 0 && this.nightMode != mode) {
         this.nightMode = mode;
         Iterator iterator = this.listeners.iterator();

         while(iterator.hasNext()) {
            ((NightModeListener)iterator.next()).onNightModeChanged(this.nightMode);
         }
      }

   }

   public final void scheduleAutoUpdate() {
      LocationFix fix = LocationTracker.INSTANCE.lastFix;
      Calendar sunrise = DynamiteUtils.computeSunTime(fix, 1);
      Calendar sunset = DynamiteUtils.computeSunTime(fix, 2);
      Date nextChange;
      byte mode;
      // The mode is switched at whichever of the two times comes first.
      if(sunset.before(sunrise)) {
         nextChange = sunset.getTime();
         // Before sunset the mode is 1; before sunrise it is 2.
         mode = 1;
      } else {
         nextChange = sunrise.getTime();
         mode = 2;
      }

      // Wall-clock gap to the switch, rebased onto uptimeMillis because postAtTime uses that
      // clock, plus 2 s so the task fires just after the boundary; e.g. sunset in 30 min posts at
      // uptime + 1,802,000 ms.
      long delay = nextChange.getTime() - (new Date()).getTime();
      delay = SystemClock.uptimeMillis() + delay + 2000L;
      this.handler.removeCallbacks(this.autoUpdateTask);
      this.handler.postAtTime(this.autoUpdateTask, delay);
      if(this.nightMode != mode) {
         this.nightMode = mode;

         NightModeListener listener;
         for(Iterator iterator = this.listeners.iterator(); iterator.hasNext(); listener.onNightModeChanged(this.nightMode)) {
            listener = (NightModeListener)iterator.next();
         }
      }

   }

   @Override
   public final void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
      if("colorScheme".equals(key)) {
         this.applyColorScheme(preferences);
      }

   }

   @Override
   public final void start(Context context) {
      SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
      preferences.registerOnSharedPreferenceChangeListener(this);
      this.applyColorScheme(preferences);
   }

   @Override
   public final void stop(Context context) {
      // Listeners are dropped, so they must register again after the next start; the mode goes
      // back to its initial 1.
      this.listeners.clear();
      this.nightMode = 1;
      SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
      preferences.unregisterOnSharedPreferenceChangeListener(this);
      this.handler.removeCallbacks(this.autoUpdateTask);
   }
}
