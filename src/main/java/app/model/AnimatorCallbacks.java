/*
 * Callbacks for animation start, end and cancel, with the view on cancel.
 */
package app.model;

import android.view.View;

public interface AnimatorCallbacks {
   void onAnimationEnd();

   void onAnimationCancel(View view);

   void onAnimationStart();
}
