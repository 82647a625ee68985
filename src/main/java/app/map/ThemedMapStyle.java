/*
 * Builds a RoadStyle for a level and exposes that level to callers.
 */
package app.map;

import android.content.Context;

/**
 * A RoadStyle that also keeps the level it was created with.
 */
public final class ThemedMapStyle extends RoadStyle {
    public final int level;

    public ThemedMapStyle(Context context, int level) {
        super(context, level);
        this.level = level;
    }
}
