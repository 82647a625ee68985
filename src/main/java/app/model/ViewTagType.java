/*
 * Binds one accessibility property, picked by type, to the ViewTagCompat fallback: getValue and
 * setValue call the platform helper, and valuesDiffer decides whether applyTag stores a new tag
 * value on older platforms.
 */
package app.model;

import android.text.TextUtils;
import android.view.View;

/**
 * Chooses the view property by type: 0 screen-reader focusable, 1 pane title, 2 state description,
 * any other value accessibility heading.
 */
public final class ViewTagType extends ViewTagCompat {
   public final int type;

   /**
    * Boolean properties; minSdk 28 means applyTag calls setValue directly from API 28, while on 19
    * to 27 the value lives in the view tag tagKey and only Boolean tags are read back.
    */
   public ViewTagType(int tagKey, int type) {
      super(tagKey, Boolean.class, 0, 28);
      this.type = type;
   }

   /**
    * Text properties; the caller supplies the version bounds, and getTagValue returns only
    * CharSequence tags.
    */
   public ViewTagType(int tagKey, int maxSdk, int minSdk, int type) {
      super(tagKey, CharSequence.class, maxSdk, minSdk);
      this.type = type;
   }

   @Override
   public final Object getValue(View view) {
      Object value;
      switch(this.type) {
      case 0:
         value = ViewPropertyHelper.isScreenReaderFocusable(view);
         break;
      case 1:
         value = ViewPropertyHelper.getAccessibilityPaneTitle(view);
         break;
      case 2:
         value = ViewStateDescriptionHelper.getStateDescription(view);
         break;
      default:
         value = ViewPropertyHelper.isAccessibilityHeading(view);
      }

      return value;
   }

   @Override
   public final void setValue(View view, Object value) {
      switch(this.type) {
      case 0:
         ViewPropertyHelper.setScreenReaderFocusable(view, (Boolean)value);
         break;
      case 1:
         ViewPropertyHelper.setAccessibilityPaneTitle(view, (CharSequence)value);
         break;
      case 2:
         ViewStateDescriptionHelper.setStateDescription(view, (CharSequence)value);
         break;
      default:
         ViewPropertyHelper.setAccessibilityHeading(view, (Boolean)value);
      }

   }

   @Override
   public final boolean valuesDiffer(Object first, Object second) {
      boolean firstSet;
      boolean secondSet;
      switch(this.type) {
      case 0:
         // Null and false count as the same, so clearing an unset flag is no change.
         firstSet = first != null && ((Boolean)first).booleanValue();
         secondSet = second != null && ((Boolean)second).booleanValue();
         return firstSet != secondSet;
      case 1:
         // TextUtils.equals treats two nulls as equal and otherwise compares content.
         return !TextUtils.equals((CharSequence)first, (CharSequence)second);
      case 2:
         return !TextUtils.equals((CharSequence)first, (CharSequence)second);
      }

      firstSet = first != null && ((Boolean)first).booleanValue();
      secondSet = second != null && ((Boolean)second).booleanValue();
      return firstSet != secondSet;
   }
}
