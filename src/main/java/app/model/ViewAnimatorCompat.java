/*
 * Static helper that attaches a frame update listener to a ViewPropertyAnimator and returns that
 * animator for chaining.
 */
package app.model;

import android.animation.ValueAnimator;
import android.view.ViewPropertyAnimator;

public abstract class ViewAnimatorCompat {
   public static ViewPropertyAnimator setUpdateListener(ViewPropertyAnimator animator, ValueAnimator.AnimatorUpdateListener listener) {
      return animator.setUpdateListener(listener);
   }
}
