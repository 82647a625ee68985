/*
 * Positions map markers over the map. onLayout maps each marker's position through the current
 * projection and places the marker by its measured size and vertical gravity. Only markers that
 * overlap the layout bounds are shown. Nothing is laid out until a projection is set. Markers that
 * are gone or have no position are skipped, and those beyond their zoom limit are hidden.
 */
package app.map;

import android.content.Context;
import android.graphics.PointF;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.pribeza.egerut.R;
import com.pribeza.egerut.map.MapMarker;

import java.util.ArrayList;

public final class MarkerLayout extends FrameLayout {
	
	public final ArrayList markers;
	
	public final LayoutParams markerParams;
	
	public ViewTransform projection;
	
	public MarkerLayout(Context context) {
		super(context);
		markers = new ArrayList();
		markerParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		setWillNotDraw(false);
	}
	
	@Override
	public final void onLayout(boolean changed, int layoutLeft, int layoutTop, int layoutRight, int layoutBottom) {
		if (projection != null) {
			for (MapMarker marker : (ArrayList<MapMarker>) markers) {
				if (marker.getVisibility() == GONE || marker.getPosition() == null) {
					continue;
				}
				
				if (marker.getVisibleZoomLimit() != null) {
					int zoomLimit = marker.getVisibleZoomLimit();
					ViewTransform p = projection;
					// The view side is viewWidth when outWidth is below outHeight, else
					// viewHeight. A limit of 3000 against a side of 5000 hides the marker.
					int minimumViewSize = p.outWidth < p.outHeight ? p.viewWidth : p.viewHeight;
					if (zoomLimit < minimumViewSize) {
						marker.setVisibility(INVISIBLE);
						marker.clearAnimation();
						continue;
					}
				}
				
				PointF mappedPoint = projection.mapPoint(marker.getPosition());
				int anchorLeft = measuredLeft(marker, mappedPoint.x);
				int anchorTop = measuredTop(marker, mappedPoint.y);
				int anchorRight = anchorLeft + marker.getMeasuredWidth();
				int anchorBottom = anchorTop + marker.getMeasuredHeight();
				
				// The overlap test includes the edges, so a marker touching the layout bounds
				// still counts as visible.
				if (anchorRight >= layoutLeft && anchorLeft <= layoutRight && anchorBottom >= layoutTop && anchorTop <= layoutBottom) {
					// The show animation plays once, delayed 1000 ms, and the flag is cleared so
					// later layouts skip it.
					if (marker.animateFirstShow) {
						Animation markerShowAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.map_marker);
						markerShowAnimation.setStartOffset(1000L);
						marker.startAnimation(markerShowAnimation);
						marker.setAnimateFirstShow(false);
					}
					marker.setVisibility(VISIBLE);
					marker.layout(anchorLeft, anchorTop, anchorRight, anchorBottom);
				} else {
					marker.setVisibility(INVISIBLE);
					marker.clearAnimation();
				}
			}
		}
	}
	
	/** Left edge of the marker, centered horizontally on the mapped point. */
	private static int measuredLeft(MapMarker view, float screenX) {
		int width = view.getMeasuredWidth();
		// Integer halving: width 41 and x 100.6 give (int)(100.6 - 20), which is 80.
		return (int) (screenX - width / 2);
	}
	
	/** Top edge of the marker according to its vertical gravity. */
	private static int measuredTop(MapMarker view, float screenY) {
		int top = (int) screenY;
		int height = view.getMeasuredHeight();
		// With height 30 and y 200, BOTTOM gives top 170, CENTER 185, and TOP or any other gravity
		// 200.
		switch (view.getPositionGravity()) {
			case BOTTOM:
				return top - height;
			case CENTER:
				return top - (height / 2);
			default:
		}
		return top;
	}
}
