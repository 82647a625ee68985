package app.map;

import android.content.Context;

/**
 * A RoadStyle that also keeps the theme it was created with (0 day, 1 night).
 */
public final class ThemedMapStyle extends RoadStyle {
    public final int theme;

    public ThemedMapStyle(Context context, int theme) {
        super(context, theme);
        this.theme = theme;
    }
}
