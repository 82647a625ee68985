/*
 * Callback with a single method, passed the level whose tiles finished loading.
 */
package mapview;

import app.map.DataCache;

/**
 * Told on the UI thread when tiles of a level have been loaded.
 */
public interface MapEventListener {
    void onTilesLoaded(DataCache level);
}
