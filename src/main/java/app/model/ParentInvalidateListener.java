/*
 * On every animation frame, invalidates the parent of the view of owner's animatorHolder, cast to
 * ContainerHost, looking it up again on each update.
 */
package app.model;

import android.animation.ValueAnimator;
import android.view.View;

public final class ParentInvalidateListener implements ValueAnimator.AnimatorUpdateListener {
   public final ui.ActionBarOwner owner;

   public ParentInvalidateListener(ui.ActionBarOwner owner, View view) {
      this.owner = owner;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator animator) {
      View parent = (View)((ui.ContainerHost)this.owner.animatorHolder).view.getParent();
      parent.invalidate();
   }
}
