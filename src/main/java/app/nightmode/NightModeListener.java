/*
 * Told the new night mode value, 1 or 2, by NightModeManager.
 */
package app.nightmode;

public interface NightModeListener {
   void onNightModeChanged(int nightMode);
}
