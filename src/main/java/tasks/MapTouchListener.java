/*
 * Touch listener on the map that, when a first finger goes down, starts the hide animation on the
 * activity's result container if it is visible.
 */
package tasks;

import android.view.MotionEvent;
import android.view.View;

import app.ui.MapBaseActivity;

/**
 * Slides the address panel away when the map is touched again. It returns false, so the map
 * still gets every touch.
 */
public final class MapTouchListener implements View.OnTouchListener {

    public final int kind;
    public final MapBaseActivity activity;

    public MapTouchListener(int kind, MapBaseActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Only ACTION_DOWN counts, so moves and extra fingers during one gesture do not restart
        // the animation.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN
                && activity.resultContainer.getVisibility() == View.VISIBLE) {
            activity.resultContainer.startAnimation(activity.hideAnimation);
        }
        return false;
    }
}
