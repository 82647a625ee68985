/*
 * Listens to the panel's slide-out animation and, when it ends, sets the activity's
 * resultContainer to GONE, so the hidden panel no longer takes layout space or touches; start and
 * repeat events are ignored.
 */
package animation;

import android.view.View;
import android.view.animation.Animation;

import app.ui.MapBaseActivity;

/**
 * Hides the address panel once it has slid out.
 */
public final class AnimationEndListener implements Animation.AnimationListener {

    public final MapBaseActivity activity;

    public AnimationEndListener(MapBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        activity.resultContainer.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
