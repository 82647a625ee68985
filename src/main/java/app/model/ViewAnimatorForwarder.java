/*
 * Relays the three Animator lifecycle events to an AnimatorCallbacks, passing the stored view only
 * on cancel; repeat events are not forwarded, since AnimatorListenerAdapter leaves them empty.
 */
package app.model;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class ViewAnimatorForwarder extends AnimatorListenerAdapter {
   public final AnimatorCallbacks listener;
   public final View view;

   public ViewAnimatorForwarder(AnimatorCallbacks listener, View view) {
      this.listener = listener;
      this.view = view;
   }

   @Override
   public final void onAnimationCancel(Animator animator) {
      this.listener.onAnimationCancel(this.view);
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      this.listener.onAnimationEnd();
   }

   @Override
   public final void onAnimationStart(Animator animator) {
      this.listener.onAnimationStart();
   }
}
