package app.model;

import android.os.Build;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import geo.IntPoint;
import geo.ViewRect;
import store.WeightedLruMap;
import tiles.TileKey;

/**
 * The store field's type depends on the constructor: getTagValue casts it to Class and
 * coveragePercent to Map, and each throws ClassCastException otherwise.
 */
public abstract class ViewTagCompat {
   // Either the class of the tagged value or a map of known tiles.
   public final Object store;
   public final int tagKey;
   public final int minSdk;
   public final int maxSdk;

   public ViewTagCompat() {
      this.store = new ConcurrentHashMap();
      // tagKey doubles as the tile size in tilesFor.
      this.tagKey = 100000;
      this.minSdk = Integer.MIN_VALUE;
      this.maxSdk = Integer.MAX_VALUE;
   }

   public ViewTagCompat(int tagKey, int minSdk, int maxSdk, WeightedLruMap store) {
      this.store = store;
      this.tagKey = tagKey;
      this.minSdk = minSdk;
      this.maxSdk = maxSdk;
   }

   public ViewTagCompat(int tagKey, Class valueClass, int maxSdk, int minSdk) {
      this.tagKey = tagKey;
      this.store = valueClass;
      this.maxSdk = maxSdk;
      this.minSdk = minSdk;
   }

   /**
    * At or above minSdk the value goes straight to the view; from API 19 up to minSdk it is kept
    * as a view tag only when it differs; below 19 nothing happens.
    */
   public final void applyTag(View view, Object value) {
      if(Build.VERSION.SDK_INT >= this.minSdk) {
         this.setValue(view, value);
      } else if(Build.VERSION.SDK_INT >= 19) {
         // Older platforms keep the value as a view tag and report the change through accessibility.
         Object current = this.getTagValue(view);
         if(this.valuesDiffer(current, value)) {
            View.AccessibilityDelegate delegate = ViewAccessibilityHelper.getDelegate(view);
            DelegateAdapter adapter;
            if(delegate == null) {
               adapter = null;
            } else if(delegate instanceof AccessibilityDelegateHolder) {
               adapter = ((AccessibilityDelegateHolder)delegate).adapter;
            } else {
               adapter = new DelegateAdapter(delegate);
            }

            // Reuses the adapter behind an existing holder delegate, wraps any other delegate, and
            // creates a new adapter only when the view has none.
            DelegateAdapter effective = adapter;
            if(adapter == null) {
               effective = new DelegateAdapter();
            }

            view.setAccessibilityDelegate(effective.delegate);
            view.setTag(this.tagKey, value);
            ViewAccessibilityHelper.notifyViewAccessibilityStateChangedIfNeeded(view, this.maxSdk);
         }
      }

   }

   public abstract Object getValue(View view);

   public final Object getTagValue(View view) {
      if(Build.VERSION.SDK_INT >= this.minSdk) {
         return this.getValue(view);
      } else {
         Object value = null;
         if(Build.VERSION.SDK_INT >= 19) {
            Object tag = view.getTag(this.tagKey);
            // A tag of another type reads as null.
            if(((Class)this.store).isInstance(tag)) {
               value = tag;
            }
         }

         return value;
      }
   }

   /**
    * Percentage of the rect's tiles found in the map, truncated; for example 3 of 8 gives 37. With
    * no tiles, 0.0/0.0 is NaN, which casts to 0.
    */
   public final int coveragePercent(ViewRect rect) {
      int known = 0;
      int total = 0;
      Iterator iterator = this.tilesFor(rect).iterator();

      while(iterator.hasNext()) {
         TileKey tile = (TileKey)iterator.next();
         ++total;
         if(((Map)this.store).containsKey(tile)) {
            ++known;
         }
      }

      double knownCount = (double)known;
      double totalCount = (double)total;
      Double.isNaN(knownCount);
      Double.isNaN(totalCount);
      return (int)(knownCount / totalCount * 100.0D);
   }

   public abstract void setValue(View view, Object value);

   public abstract boolean valuesDiffer(Object first, Object second);

   /**
    * Tiles of size tagKey covering rect, with starts snapped to multiples of it and one extra
    * column and row past the far edges. The x span comes from rect.height and the y span from
    * rect.width. Example: size 100, center (250, 250), height and width 100 gives x and y 200 and
    * 300, four tiles. A negative start snaps down as well: -50 gives -100.
    */
   public final ArrayList tilesFor(ViewRect rect) {
      ArrayList tiles = new ArrayList();
      IntPoint center = rect.center;
      int left = center.x - rect.height / 2;
      int halfHeight = rect.height / 2;
      int centerX = center.x;
      int top = center.y - rect.width / 2;
      int halfWidth = rect.width / 2;
      int centerY = center.y;
      int tileSize = this.tagKey;
      int tileX = left - Math.floorMod(left, tileSize);
      int right = centerX + halfHeight;

      while(tileX < right + tileSize) {
         for(int tileY = top - Math.floorMod(top, tileSize); tileY < halfWidth + centerY + tileSize; tileY += tileSize) {
            tiles.add(new TileKey(new IntPoint(tileX, tileY), tileSize));
         }

         tileX += tileSize;
      }

      return tiles;
   }
}
