/*
 * Immutable place label that orders itself by the ordinal of its LabelLevel, so sorting a list of
 * labels groups them by level.
 */
package mapdata;

import app.map.types.LabelLevel;

import geo.IntPoint;

/**
 * A place name at a map point. Sorted by level, so the largest labels claim their space first.
 */
public final class Label implements Comparable<Label> {

    public final String text;
    public final LabelLevel paintKey;
    public final IntPoint position;

    public Label(String text, LabelLevel paintKey, IntPoint position) {
        this.text = text;
        this.paintKey = paintKey;
        this.position = position;
    }

    @Override
    public final int compareTo(Label other) {
        // Lower ordinals sort first; both ordinals are small and non-negative, so the subtraction
        // cannot overflow.
        return paintKey.ordinal() - other.paintKey.ordinal();
    }
}
