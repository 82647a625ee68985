/*
 * Adapts a platform MotionEvent to the MotionEventWrapper API by forwarding the pointer count and
 * each pointer's coordinates straight to the wrapped event.
 */
package multitouch;

import android.view.MotionEvent;

import compat.MotionEventWrapper;

/**
 * A touch event with all its pointers.
 */
public final class MultiTouchEventWrapper extends MotionEventWrapper {

    public MultiTouchEventWrapper(MotionEvent event) {
        super(12, event);
    }

    @Override
    public final int getPointerCount() {
        return event.getPointerCount();
    }

    @Override
    public final float getX(int index) {
        // index is a pointer index from 0 to getPointerCount() - 1, as MotionEvent expects; getY
        // takes the same range.
        return event.getX(index);
    }

    @Override
    public final float getY(int index) {
        return event.getY(index);
    }
}
