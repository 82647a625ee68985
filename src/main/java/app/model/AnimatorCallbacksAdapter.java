/*
 * Makes cancel and start no-ops, so subclasses need implement only onAnimationEnd.
 */
package app.model;

import android.view.View;

public abstract class AnimatorCallbacksAdapter implements AnimatorCallbacks {
   @Override
   public void onAnimationCancel(View view) {
   }

   @Override
   public void onAnimationStart() {
   }
}
