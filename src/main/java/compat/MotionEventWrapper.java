/*
 * Gives the map a fixed view of a touch event. kind is stored but does not change behaviour here,
 * and the count of 1 matches getX and getY ignoring their index.
 */
package compat;

import android.view.MotionEvent;

/**
 * A touch event as the map reads it. This basic kind reports the first pointer only, for
 * platforms without multi-touch.
 */
public class MotionEventWrapper {

    public final int kind;
    public final MotionEvent event;

    public MotionEventWrapper(int kind, MotionEvent event) {
        this.kind = kind;
        this.event = event;
    }

    public int getPointerCount() {
        return 1;
    }

    /**
     * The index is ignored, so every index returns the first pointer's coordinates.
     */
    public float getX(int index) {
        return event.getX();
    }

    public float getY(int index) {
        return event.getY();
    }
}
