/*
 * Forwards alpha, translation, duration, cancel and listener calls to a view's property animator
 * while holding the view only weakly. Each method reads the reference once into a local, so the
 * view cannot vanish partway through the call. Because animate() returns the view's one
 * ViewPropertyAnimator, the settings made by separate calls all act on the same animator.
 */
package app.model;

import android.os.Build;
import android.view.View;

import java.lang.ref.WeakReference;

/**
 * Drives a view's property animator through a weak reference so the view can still be collected;
 * every call does nothing once it is gone.
 */
public final class WeakViewAnimator {
   public final WeakReference viewRef;

   public WeakViewAnimator(View view) {
      this.viewRef = new WeakReference(view);
   }

   public final void setAlpha(float alpha) {
      View view = (View)this.viewRef.get();
      if(view != null) {
         view.animate().alpha(alpha);
      }

   }

   public final void cancel() {
      View view = (View)this.viewRef.get();
      if(view != null) {
         view.animate().cancel();
      }

   }

   public final void setDuration(long duration) {
      View view = (View)this.viewRef.get();
      if(view != null) {
         view.animate().setDuration(duration);
      }

   }

   public final void setListener(AnimatorCallbacks callbacks) {
      View view = (View)this.viewRef.get();
      if(view != null) {
         // A null callbacks value clears the animator's listener instead of wrapping it.
         if(callbacks != null) {
            view.animate().setListener(new ViewAnimatorForwarder(callbacks, view));
         } else {
            view.animate().setListener(null);
         }
      }

   }

   public final void setUpdateListener(ui.ActionBarOwner owner) {
      View view = (View)this.viewRef.get();
      if(view != null) {
         // The update listener call needs API 19; on older platforms the whole call is skipped.
         if(Build.VERSION.SDK_INT >= 19) {
            ParentInvalidateListener listener;
            // A null owner hands ViewAnimatorCompat a null listener instead of one tied to the
            // owner and this view.
            if(owner != null) {
               listener = new ParentInvalidateListener(owner, view);
            } else {
               listener = null;
            }

            ViewAnimatorCompat.setUpdateListener(view.animate(), listener);
         }
      }

   }

   public final void setTranslationY(float translationY) {
      View view = (View)this.viewRef.get();
      if(view != null) {
         view.animate().translationY(translationY);
      }

   }
}
