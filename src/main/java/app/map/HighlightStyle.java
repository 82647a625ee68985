package app.map;

import android.graphics.Paint;

import geo.IntPoint;

/**
 * A style for highlighting features.
 */
public final class HighlightStyle {

	/** Tells if the style is visible */
	public boolean visible = true;

	/** Paint for filling */
	public final Paint fillPaint; 

	/** Paint for stroking the feature */
	public final Paint strokePaint; 
	
	public IntPoint center;

	public float radius;

	public HighlightStyle() {
	    fillPaint = new Paint();
		fillPaint.setAntiAlias(true);
		// This is the same blue as the stroke, with alpha 0x20 (32 of 255), so the fill stays
		// mostly transparent.
		fillPaint.setColor(0x2059A1EC);
		fillPaint.setStyle(Paint.Style.FILL);
	    
		strokePaint = new Paint();
		strokePaint.setAntiAlias(true);
		strokePaint.setColor(0xff59a1ec);
		strokePaint.setStyle(Paint.Style.STROKE);
		// The width is 6 pixels at every display density.
		strokePaint.setStrokeWidth(6);
	}

}
